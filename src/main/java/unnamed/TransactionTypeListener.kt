package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetAsk

/**
 * Answer of BottomSheetAsk: true for the ok button, false for dismiss.
 */
interface TransactionTypeListener {
    fun onAskResult(ask: BottomSheetAsk, confirmed: Boolean)
}
