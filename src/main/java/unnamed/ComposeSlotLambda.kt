/*
 * Implements a three-argument lambda whose body depends on kind. Kind 0 measures a child with the
 * given constraints and lays it out with a z-index placement block. Kind 1 opens a replace group,
 * traces, and returns the captured content. Any other kind renders the captured string as Text
 * unless the composer may skip. The second argument is cast to a measurable or a composer
 * depending on kind, so callers must pass the matching type.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.animation.ContentTransform
import androidx.compose.material.Text
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Runs one of three lambda bodies, chosen by [kind].
class ComposeSlotLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(transition: Any?, before: Any?, slot: Any?): Any? {
        when (kind) {
            0 -> {
                val measureScope = transition as MeasureScope
                val measuredItem = (before as LayoutMeasurable).measure(slot as Constraints)

                // The layout takes exactly the measured width and height, so this node is as large
                // as its child.
                return measureScope.layout(
                    measuredItem.width,
                    measuredItem.height,
                    placementBlock = ZIndexPlacementBlock(measuredItem, captured as ContentTransform)
                )
            }

            1 -> {
                val composer = before as SlotComposer
                val changed = (slot as Number).toInt()
                // The same key is used for the trace event, and endReplaceGroup below closes this
                // group.
                composer.startReplaceGroup(955869654)
                if (isTraceInProgress()) {
                    traceEventStart(
                        955869654,
                        changed,
                        -1,
                        "androidx.compose.animation.Crossfade.<anonymous>.<anonymous>.<anonymous> (Crossfade.kt:126)"
                    )
                }
                val content = captured
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()

                return content
            }

            else -> {
                val composer = before as SlotComposer
                val changed = (slot as Number).toInt()
                // Masking with 0x11 and comparing to 16 checks for bit 4 set and bit 0 clear:
                // changed 16 gives false, so the composer may skip, while 17 or 0 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -929149933,
                            changed,
                            -1,
                            "androidx.compose.material.Snackbar.<anonymous>.<anonymous> (Snackbar.kt:175)"
                        )
                    }
                    Text(captured as String)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
