// skipHiddenState is internal to material3
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.SheetState

class SheetStateSuspendLambda(private val sheetState: SheetState,
                              private val caseIndex: Int
) : suspend (Any?) -> Unit {

    /**
     * Each call suspends until the sheet's animation finishes. Several indices share one action,
     * and any index not listed partially expands the sheet.
     */
    override suspend fun invoke(scope: Any?) {
        when (caseIndex) {
            1 -> sheetState.expand()
            2 -> sheetState.show()
            3 -> sheetState.expand()
            4 -> sheetState.partialExpand()
            5 -> sheetState.hide()
            6 -> sheetState.hide()
            7 -> sheetState.hide()
            8 -> sheetState.hide()
            9 -> sheetState.hide()
            10 -> sheetState.partialExpand()
            11 -> sheetState.hide()
            12 -> sheetState.show()
            13 -> sheetState.hide()
            14 -> sheetState.expand()
            15 -> sheetState.show()
            16 -> sheetState.expand()
            // SheetState.hide is not allowed while skipHiddenState is set. In that case index 0
            // falls back to partialExpand instead of hiding.
            0 -> if (sheetState.skipHiddenState)
            sheetState.partialExpand()
            else
            sheetState.hide()
            else -> sheetState.partialExpand()
        }
    }
}
