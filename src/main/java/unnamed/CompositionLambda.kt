/*
 * Dispatches on kind to one of six bodies behind a single two-argument function. Kinds 0 to 4 are
 * composable bodies that take a Composer and an int of changed flags. Any other kind adds a bitmap
 * frame to a ReplayCache. The fields first, second and third hold captured values, and each branch
 * casts them to the types it needs, so the constructor arguments must match the chosen kind. The
 * secondary constructors fix kind 4 and kind 2 and put their arguments into the fields in the
 * order those branches read them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap

import androidx.compose.material.`Button$lambda$1`
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView

import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration

import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The kind decides how first, second and third are cast; a mismatched value fails with a
 * ClassCastException on the first invoke, not at construction.
 */
class CompositionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 4 with firstContent in first, secondContent in second and the optional leading
     * content in third, which is where branch 4 reads it.
     */
    constructor(
        leading: Function2<Any?, Any?, Any?>?,
        firstContent: Function2<Any?, Any?, Any?>,
        secondContent: Function2<Any?, Any?, Any?>
    ) : this(firstContent, secondContent, leading, 4)

    /**
     * Builds kind 2, storing owner, localsSource and content in order; the flags argument is not
     * stored.
     */
    constructor(
        owner: Owner,
        localsSource: LocalsSource,
        content: Function2<Any?, Any?, Any?>,
        flags: Int
    ) : this(owner, localsSource, content, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Every branch returns Unit. arg1 and arg2 are a Composer and the changed flags for kinds
        // 0 to 4, and a ReplayCache and a frame timestamp otherwise.
        when (kind) {
            0 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // The body runs only when composer.shouldExecute agrees. For example, changed = 6
                // gives 6 and 3 = 2, so the first argument is false and the composer may skip.
                // changed = 1 gives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trace start is paired with the traceEventEnd check after the body, so
                    // sections stay balanced whenever tracing is on.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1059770793, changed, -1,
                            "androidx.compose.ui.platform.ProvideAndroidCompositionLocals.<anonymous> (AndroidCompositionLocals.android.kt:137)"
                        )
                    }
                    // Kind 0 passes the AndroidComposeView, its locals source and the content on
                    // with changed flags 0.
                    CompositionLocals6.provideCompositionLocals(
                        first as AndroidComposeView,
                        second as AndroidLocalsSource,
                        third as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping moves the composer past this group without running the body, so the
                    // slot structure stays aligned with the last run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            7524271, changed, -1,
                            "androidx.compose.material.Button.<anonymous> (Button.kt:121)"
                        )
                    }
                    // Kind 1 provides a content alpha taken from the ColorState in first, then
                    // runs a remembered composable lambda built from second and third. The fixed
                    // key lets the same lambda instance be reused across recompositions.
                    CompositionLocalProvider(
                        ContentAlphaLocals.contentAlpha.provides(`Button$lambda$1`(first as ColorState).alpha),
                        rememberComposableLambda(
                            -1699085201, true,
                            androidx.compose.material.i(second as ButtonLayoutParams, third as Function3<Any?, Any?, Any?, Any?>),
                            composer, 54
                        ),
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = arg1 as Composer
                (arg2 as Number).toInt()
                // Kind 2 runs with no shouldExecute check and no tracing. The changed flags it
                // passes come from ChangedFlags.update(1), not from arg2.
                CompositionLocals6.provideCompositionLocals(
                    first as Owner,
                    second as LocalsSource,
                    third as Function2<Any?, Any?, Any?>,
                    composer,
                    ChangedFlags.update(1)
                )
                return Unit
            }

            3 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1665877604, changed, -1,
                            "androidx.compose.material.applyTextStyle.<anonymous>.<anonymous> (ListItem.kt:440)"
                        )
                    }
                    // Kind 3 copies the style in first, with second as the one attribute given a
                    // value and the other arguments zero or null, then provides that style to the
                    // content in third.
                    ProvideTextStyle(
                        TextStyleData.copyOf(
                            first as TextStyleData, 0L, 0L, null, null, 0L, 0, 0, 0L, null,
                            second as TextStyleAttribute, 15728639
                        ),
                        third as Function2<Any?, Any?, Any?>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // The leading content is optional and sits in third because of the kind-4
                // constructor's argument order.
                val leading = third as Function2<Any?, Any?, Any?>?
                val zero: Int = 0
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -318094245, changed, -1,
                            "androidx.compose.material.ThreeLine.ListItem.<anonymous>.<anonymous> (ListItem.kt:339)"
                        )
                    }
                    // Different replace-group keys for present and absent leading content stop the
                    // composer from matching the slots of one case against the other. Both paths
                    // close the group with the same endReplaceGroup, and then first and second are
                    // invoked in that order.
                    if (leading != null) {
                        composer.startReplaceGroup(-1959304577)
                        leading.invoke(composer, zero)
                    } else {
                        composer.startReplaceGroup(-608886287)
                    }
                    composer.endReplaceGroup()
                    (first as Function2<Any?, Any?, Any?>).invoke(composer, zero)
                    (second as Function2<Any?, Any?, Any?>).invoke(composer, zero)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // The else branch covers every kind outside 0 to 4. It adds the Bitmap in second
                // at the given timestamp, with the possibly null string held in the ObjectRef in
                // third.
                val cache = arg1 as ReplayCache
                val frameTimestamp = (arg2 as Number).toLong()
                val options = (first as ReplayIntegration).options
                options.sessionReplay
                cache.addFrame(
                    second as Bitmap,
                    frameTimestamp,
                    (third as ObjectRef<*>).element as String?
                )
                return Unit
            }
        }
    }
}
