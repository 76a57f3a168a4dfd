package unnamed

import net.galrevo.booking.ui.view.dialog.BottomSheetRecordAmount
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordDesc
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment

/**
 * The listener RecordDetailsFragment gives each of its record sheets. The text a sheet confirms
 * goes into the view model field that sheet edits (the description sheet: description; the amount
 * sheet: amount, typed with or without grouping commas), and a changed value shows the save button
 * (hasChanges), as UnitPriceDialogClickListener does for the unit price.
 */
class TextResultCallback(val owner: RecordDetailsFragment) {
    fun onTextInputReceived(text: String) {
        val viewModel = owner.viewModel
        when (owner.childFragmentManager.fragments.lastOrNull { it is BottomSheetRecordDesc || it is BottomSheetRecordAmount }) {
            is BottomSheetRecordDesc -> {
                if (viewModel.description.value != text) viewModel.hasChanges.value = true
                viewModel.description.value = text
            }
            is BottomSheetRecordAmount -> {
                val amount = text.replace(",", "").toBigDecimalOrNull() ?: return
                if (viewModel.amount.value?.compareTo(amount) != 0) viewModel.hasChanges.value = true
                viewModel.amount.value = amount
            }
        }
    }
}
