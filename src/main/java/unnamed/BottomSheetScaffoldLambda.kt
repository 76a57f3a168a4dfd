/*
 * Acts as a two-argument function whose behaviour depends on kind. With kind 0 it takes a measured
 * IntSize and Constraints, passes peekHeight, the measured height and maxHeight to a
 * BottomSheetAnchorsLambda, and pairs the resulting anchors with a PanelState based on the target
 * value read from target. Any other kind takes a composer and a changed-bits integer and either
 * skips its group or calls target as content with bottom padding of peekHeight dp, inside optional
 * trace events.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class BottomSheetScaffoldLambda(
    val peekHeight: Float,
    val kind: Int,
    val target: Any
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val sheetSize = p1 as IntSize
                val maxHeight = (p2 as Constraints).maxHeight
                // Only the height of the measured size is used; its width has no effect on the
                // anchors.
                val sheetHeight = sheetSize.height.toFloat()
                val anchors = androidx.compose.material.a_2.a(
                    BottomSheetAnchorsLambda(peekHeight, sheetHeight, maxHeight)
                )
                val targetValue = (target as androidx.compose.material.h).a.targetValue as PanelState
                val newTarget: PanelState
                when (targetValue) {
                    PanelState.Collapsed -> {
                        newTarget = PanelState.Collapsed
                    }
                    PanelState.Expanded -> {
                        // Fall back to Collapsed when the new anchors have no Expanded position.
                        newTarget = if (anchors.hasAnchorFor(PanelState.Expanded)) {
                            PanelState.Expanded
                        } else {
                            PanelState.Collapsed
                        }
                    }
                }
                // Callers receive the anchors and the chosen state together. An Expanded target
                // never survives unless the new anchors still have an Expanded position.
                return Pair(anchors, newTarget)
            }
            else -> {
                val composer = p1 as GroupComposer
                val changed = (p2 as Number).toInt()
                // The first argument is false only when the two low bits of changed equal 2, for
                // example changed = 2 or 6; with changed = 3 or 0 it is true.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1143451324,
                            changed,
                            -1,
                            "androidx.compose.material.BottomSheetScaffold.<anonymous>.<anonymous> (BottomSheetScaffold.kt:340)"
                        )
                    }
                    (target as Function3<PaddingValues, GroupComposer, Int, Any?>)
                        .invoke(PaddingValues(bottom = Dp(peekHeight)), composer, 0)
                    // Ending the trace is checked the same way as starting it, so start and end
                    // events stay paired.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the content lambda is not called again and the previous
                    // output of the group is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
