/*
 * Implements many unrelated one-argument callbacks in one Function1, where switchingPoint picks
 * the branch and _distinct is the captured object that branch casts to the type it needs. Branches
 * return a Boolean test, a derived value, a traversal action, or Unit after a side effect. A cast
 * fails with ClassCastException if the captured object or argument does not match the branch, so
 * each creator must pair an index with the right types. Any index outside 0 to 28 falls through to
 * the drawContent branch.
 */
package unnamed

import android.content.res.Resources
import android.os.CancellationSignal
import android.view.View
import androidx.collection.IntObjectMap
import androidx.collection.ObjectList
import androidx.collection.OrderedScatterSet
import androidx.compose.animation.BoundsAnimation
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.platform.isScreenReaderFocusable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.`MotionCarousel$lambda$2`
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.core.view.ViewCompat
import com.google.common.util.concurrent.ListenableFuture
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.sin
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.launch

internal class SwitchLambda2(private val _distinct: Any?, private val switchingPoint: Int) : Lambda1(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (switchingPoint) {
            // Uses identity (===), so only the very same owner instance matches, not an equal one.
            0 -> return (p1 as OwnedEntry).owner === (_distinct as EntryOwner)

            // True when the node's id is a key in the captured map.
            1 -> return (_distinct as IntObjectMap<*>).containsKey((p1 as SemanticsNode).id)

            2 -> return (p1 as SemanticsNode).isScreenReaderFocusable(_distinct as Resources)

            3 -> {
                (_distinct as LayoutNode).density = p1 as Density
                return Unit
            }

            // Uses equals, so a null argument matches only a null captured value.
            4 -> return p1 == _distinct

            5 -> return (_distinct as BoundsAnimation).animationSpec

            6 -> {
                val rect = p1 as Rect
                val boundingAreaComposable = _distinct as BringIntoViewScope
                // A detached scope skips the launch, so rectangles requested after detach are
                // dropped.
                if (boundingAreaComposable.isAttached) {
                    boundingAreaComposable.coroutineScope.launch(block = UiSuspendLambda(boundingAreaComposable, rect, null, 12))
                }
                return Unit
            }

            7 -> {
                (_distinct as androidx.paging.d).b_2.tryEmit(null)
                return Unit
            }

            8 -> {
                (_distinct as AwaitCloseProducer).close(null)
                return Unit
            }

            9 -> {
                val f = (p1 as Number).toFloat()
                val state = _distinct as CarouselSwipeableState
                // absoluteOffset holds the unclamped position, which lets overflow build up across
                // drag deltas.
                val newAbsolute = state.absoluteOffset.floatValue + f
                val clamped = newAbsolute.coerceIn(state.minBound, state.maxBound)
                val overflow = newAbsolute - clamped
                val resistanceConfig = state.resistance
                // Dampen the part of the drag that goes past the bounds
                var resistanceDelta = 0.0f
                if (resistanceConfig != null) {
                    val basis = resistanceConfig.basis
                    val factor = if (overflow < 0.0f) resistanceConfig.factorAtMin else resistanceConfig.factorAtMax
                    // A zero factor skips the term, which avoids dividing by zero and gives no
                    // resistance. With bounds 0 to 100, absolute 90 and a drag of 20: newAbsolute
                    // is 110, clamped is 100 and overflow is 10. With basis 50 and factorAtMax 10,
                    // the delta is 5 * sin(0.2 * pi/2), about 1.56, so the offset becomes about
                    // 101.56.
                    if (factor != 0.0f) {
                        // The ratio is clamped to -1..1, so the added term never exceeds basis /
                        // factor in size.
                        resistanceDelta = basis / factor * sin((overflow / basis).coerceIn(-1.0f, 1.0f) * 3.1415927f / 2.0f)
                    }
                }
                state.offsetState.floatValue = clamped + resistanceDelta
                state.overflowState.floatValue = overflow
                state.absoluteOffset.floatValue = newAbsolute
                return Unit
            }

            10 -> {
                // Cancels only for a non-null throwable; a null argument leaves the signal
                // untouched.
                if ((p1 as Throwable?) != null) {
                    (_distinct as CancellationSignal).cancel()
                }
                return Unit
            }

            11 -> {
                (_distinct as ConstraintSetForInlineDsl).knownDirty = true
                return Unit
            }

            // True while the argument differs from the transition's current target state.
            12 -> return p1 != (_distinct as Transition<*>).targetState

            13 -> {
                val it = p1 as Map.Entry<Any, View>
                // A view without a transition name gives null, which matches only if the
                // collection holds null.
                val transitionName = ViewCompat.getTransitionName((it.value))

                return (_distinct as Iterable<*>).contains(transitionName)
            }

            14 -> {
                val p = p1 as DragAndDropNode

                // Detached nodes skip their whole subtree. Attached nodes end their current
                // target, then clear both references so none are left over for a later drag.
                return if (!p.node.isAttached) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    val it4 = (p).thisDragAndDropTarget
                    if (it4 != null) {
                        it4.onEnded(_distinct as DragAndDropEvent)
                    }
                    (p).thisDragAndDropTarget = null
                    (p).lastChildDragAndDropModifierNode = null
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            15 -> {
                // Places the rounded offset on the y axis, with x fixed at 0.
                return IntOffset(0, CommonUtils2.roundFloat((_distinct as androidx.compose.material.f).a.requireOffset()))
            }

            16 -> {
                // Places the rounded offset on the x axis, with y fixed at 0.
                return IntOffset(CommonUtils2.roundFloat((_distinct as androidx.compose.material.p).a.requireOffset()), 0)
            }

            17 -> {
                val node = p1 as ConfigValue
                val currentConfig = _distinct as ConfigValue

                // Returns the captured config and ignores the argument.
                return currentConfig
            }

            18 -> {
                // Sends Unit only when compareAndSet moves gr5.b from false to true, so repeated
                // calls send once until the value is set back to false.
                if (gr5.b.compareAndSet(false, true)) {
                    (_distinct as BufferedChannel<Unit>).trySend(Unit)
                }
                return Unit
            }

            19 -> {
                val p = p1 as VNode
                (_distinct as GroupComponent).markTintForVNode(p)
                // Notifies the listener after the tint is marked, if a listener is set.
                _distinct.invalidateListener?.invoke(p)
                return Unit
            }

            20 -> {
                // Stops at the first node whose cursor is in bounds and records false in the
                // captured ref; otherwise traversal goes on.
                if ((p1 as HoverIconModifierNode).cursorInBoundsOfNode) {
                    (_distinct as Ref.BooleanRef).element = false

                    return TraverseDescendantsAction.CancelTraversal
                }

                return TraverseDescendantsAction.ContinueTraversal
            }

            21 -> {
                (_distinct as ListenableFuture<*>).cancel(false)
                return Unit
            }

            22 -> {
                val a = p1 as IntSize
                // Only the width is passed on; the height is ignored.
                `MotionCarousel$lambda$2`(_distinct as ae8, a.width)
                return Unit
            }

            23 -> {
                val p = p1 as Offset
                (_distinct as VelocityTrackerHolder).velocityTracker.resetTracking()
                return Unit
            }

            24 -> {
                val event = p1 as ContextElement2

                (_distinct as MutableVector<ContextElement2>).add(event)
                // Always reports true after the add.
                return true
            }

            25 -> {
                val list = (_distinct as ObjectList<*>)

                // Prints "(this)" for an element that is the list itself, which keeps toString
                // from recursing forever.
                return if (p1 !== list) p1.toString() else "(this)"
            }

            26 -> {
                val it2 = (_distinct as OrderedScatterSet<*>)

                return if (p1 !== it2) p1.toString() else "(this)"
            }

            27 -> {
                val wr2 = p1 as WeakReference<*>
                val it2 = (_distinct as ListUpdateCallback)

                // True for a cleared reference and for one pointing at the captured callback by
                // identity.
                return wr2.get() == null || wr2.get() === it2
            }

            28 -> {
                (_distinct as Painter).onDraw(p1 as DrawScope)
                return Unit
            }

            else -> {
                (_distinct as CaptureDrawScope).drawContent()
                return Unit
            }
        }
    }
}
