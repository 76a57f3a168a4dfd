package net.galrevo.booking.ui.view.dialog

import android.text.Editable
import android.text.TextWatcher

/** BottomSheetPartnerSelector's search box: each change of the text becomes the list's search text. */
class SearchTextWatcher(private val dialog: BottomSheetPartnerSelector) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        dialog.viewModel.searchText.value = s?.toString() ?: ""
    }
}
