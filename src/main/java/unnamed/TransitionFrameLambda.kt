/*
 * One-argument lambda with two uses, chosen by constructor and recorded in mode. The first draws a
 * rect in a DrawScope with a packed colour and an alpha read from its supplier on every call. The
 * second takes a time in nanoseconds and, from the current progress and a packed 2-D velocity,
 * picks the progress the transition state should settle at and sets up ts.c to reach it: an xzb, a
 * yzb or a wwb object, reused when ts.c already holds that kind. Everything it changes lives on
 * the transition state reached through the updater.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class TransitionFrameLambda : Lambda<Unit>, Function1<Any?, Unit> {

    /**
     * 0 from the first constructor, 1 from the second; invoke casts source and reads longValue
     * according to it.
     */
    val mode: Int
    val longValue: Long
    val source: Any

    constructor(longValue: Long, source: Function0<Any?>) : super(1) {
        mode = 0
        this.longValue = longValue
        this.source = source
    }

    constructor(updater: MotionProgressUpdater, longValue: Long) : super(1) {
        mode = 1
        source = updater
        this.longValue = longValue
    }

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val scope = input as DrawScope
                // Read on each call, so a changing supplier fades the rect without building a new
                // lambda.
                val alpha = ((source as Function0<*>).invoke() as Number).toFloat()
                // longValue holds the packed rect colour here
                scope.drawRect(
                    color = Color(longValue.toULong()),
                    alpha = alpha
                )
            }
            else -> {
                // input must be a Number; it is stored unchanged in ts.q below.
                val nanos = (input as Number).toLong()
                with(source as MotionProgressUpdater) {
                    val transition = measurer.transition
                    val progress = progressState.floatValue
                    // longValue holds the packed velocity here: x in the high, y in the low 32 bits
                    val velocityX = Float.fromBits((longValue shr 32).toInt())
                    // toInt keeps only the low 32 bits, which hold y.
                    val velocityY = Float.fromBits(longValue.toInt())
                    // When transition.y is null nothing is changed.
                    val transitionState = transition.y

                    transitionState?.let { ts ->
                        val motionController =
                            transition.d
                                .get(ts.a) as AnimationData

                        // Filled with two values by motionController.d.h for the current progress.
                        val startToEnd = FloatArray(2)
                        val upMotion = xrc.x[ts.e]
                        val mVar = xrc.s[ts.b]
                        motionController.d.h(
                            progress, startToEnd, mVar[0],
                            mVar[1]
                        )
                        // If the dot product of upMotion and startToEnd is under 0.01 in size,
                        // both entries become 0.01 so the division below stays finite; e.g.
                        // velocityX 2 over 0.01 gives 200.
                        if (abs((upMotion[0] * startToEnd[0] + upMotion[1] * startToEnd[1])) < 0.01) {
                            startToEnd[0] = 0.01f
                            startToEnd[1] = 0.01f
                        }

                        // Uses the x component when upMotion[0] is non-zero, else y; e.g.
                        // velocityX 500 over startToEnd[0] 1000 gives 0.5.
                        val velocity = (if (upMotion[0] != 0.0f) velocityX / startToEnd[0]
                        else velocityY / startToEnd[1])
                        val v = velocity * ts.f
                        // w scaled by 0.001, e.g. 400 gives 0.4; only the yzb path uses it.
                        val durationSeconds = transition.w * 0.001f
                        ts.q = nanos
                        // Clamped to magnitude ts.h with sign kept: with ts.h 2, v 3 gives 2 and v
                        // -3 gives -2.
                        val limited = if (abs(v) > ts.h) sign(v) * ts.h else v
                        // progress plus the distance covered when slowing from limited to zero at
                        // rate ts.i, i.e. limited*|limited|/(2*ts.i); e.g. limited 1, ts.i 4,
                        // progress 0.3 gives 0.425.
                        var destination = abs(limited) * 0.5f * limited / ts.i + progress

                        // ts.j picks the rule: 1 and 2 snap to an end based on progress, 3 gives
                        // NaN, 4 clamps to 0..1, 5 keeps values strictly between 0.2 and 0.8 and
                        // snaps others at 0.5, 6 and 7 force 1 and 0, any other value snaps at
                        // 0.5, e.g. 0.425 becomes 0.
                        when (ts.j) {
                            1 -> {
                                destination = if (progress >= 1.0f) 1.0f else 0.0f
                            }
                            2 -> {
                                destination = if (progress <= 0.0f) 0.0f else 1.0f
                            }
                            3 -> {
                                // NaN never equals progress, so this case always goes on to set up
                                // ts.c below.
                                destination = Float.NaN
                            }
                            4 -> {
                                destination = max(0.0f, min(1.0f, destination))
                            }
                            5 -> {
                                if (!(destination > 0.2f && destination < 0.8f)) {
                                    destination = if (destination > 0.5f) 1.0f else 0.0f
                                }
                            }
                            6 -> {
                                destination = 1.0f
                            }
                            7 -> {
                                destination = 0.0f
                            }
                            else -> {
                                destination = if (destination > 0.5) 1.0f else 0.0f
                            }
                        }
                        ts.o = destination

                        // Already at the destination: ts.c is cleared and nothing is animated.
                        if (destination == progress) {
                            ts.c = null
                        } else if (ts.j == 4 && ts.g == 0) {
                            val current = ts.c
                            val decelerate: xzb
                            if (current is xzb) {
                                decelerate = current
                            } else {
                                decelerate = xzb()
                                decelerate.f = false
                                ts.c = decelerate
                            }
                            decelerate.f = false
                            decelerate.a = destination
                            decelerate.b = limited
                            decelerate.e = progress
                            // d is the time in which speed falling linearly from limited to zero
                            // covers the distance, and c the rate of that fall; e.g. 0.425 from
                            // 0.3 with limited 1 gives d 0.25 and c -4, which is -ts.i whenever
                            // the clamp left destination unchanged.
                            decelerate.d = (destination - progress) / (limited / 2.0f)
                            decelerate.c = -limited / decelerate.d
                        } else {
                            val current = ts.c
                            if (ts.g == 0) {
                                val stopLogic: yzb
                                if (current is yzb) {
                                    stopLogic = current
                                } else {
                                    stopLogic = yzb()
                                    stopLogic.k = false
                                    ts.c = stopLogic
                                }
                                val maxAcceleration = ts.i
                                val maxVelocity = ts.h
                                stopLogic.l = progress
                                // When moving down, the velocity is negated and the distance taken
                                // as progress minus destination, so c always receives a positive
                                // distance; e.g. 0.8 to 0 passes 0.8 and -limited.
                                val reversed = progress > destination
                                stopLogic.k = reversed
                                if (reversed) {
                                    stopLogic.c(-limited, progress - destination, maxAcceleration, maxVelocity, durationSeconds)
                                } else {
                                    stopLogic.c(limited, destination - progress, maxAcceleration, maxVelocity, durationSeconds)
                                }
                            } else {
                                val spring: wwb
                                if (current is wwb) {
                                    spring = current
                                } else {
                                    spring = wwb()
                                    spring.a = 0.5
                                    spring.i = 0
                                    ts.c = spring
                                }
                                // The wwb's fields are refreshed from ts.k through ts.p on every
                                // call, and d is reset to 0.
                                spring.c = destination
                                spring.a = ts.m.toDouble()
                                spring.e = progress
                                spring.b = ts.l
                                spring.g = ts.k
                                spring.h = ts.n
                                spring.i = ts.p
                                spring.d = 0.0f
                            }
                        }
                    }
                }
            }
        }
    }
}
