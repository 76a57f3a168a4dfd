package unnamed

import androidx.annotation.StringRes

/** One-off events from CreateBillViewModel to the bill screen. */
sealed interface CreateBillUiEvent {
    data class ShowMessage(@StringRes val messageRes: Int) : CreateBillUiEvent

    data class PartnerCreated(val name: String) : CreateBillUiEvent

    data object Close : CreateBillUiEvent
}
