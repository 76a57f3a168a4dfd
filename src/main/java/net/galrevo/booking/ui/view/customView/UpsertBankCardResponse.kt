/*
 * Handles the result of the bank-card save started from InvoiceBottomSheet on the main thread. It
 * re-enables the send button, then either updates the sheet's stored card values and asks the
 * listener to confirm, or shows the result's message.
 */
package net.galrevo.booking.ui.view.customView

import android.view.View
import unnamed.ApiResult
import unnamed.JsonPayload
import unnamed.PictureDownloadError
import unnamed.UserProfile
import unnamed.getTrimmedText

internal fun InvoiceBottomSheet.handleUpsertBankCardResponse(
    it: ApiResult<Any?>?,
    cardNumber: String,
    iban: String,
    cardOwnerName: String,
): Unit {
    // Re-enabled first, so every outcome, including a null result that matches neither branch,
    // leaves the button usable.
    binding.sendButton.apply { isClickable = true; isEnabled = true }
    when (it) {
        is PictureDownloadError -> {
            val response = it.data as UserProfile?
            this.cardOwnerName = response?.cardOwner?.takeIf { it.isNotBlank() } ?: this.cardOwnerName
            this.cardNumber = response?.cardNumber?.takeIf { it.isNotBlank() } ?: this.cardNumber
            // A blank or bare "IR" IBAN in the response keeps the previous value, as blank values
            // do for the other two fields.
            this.iban = response?.iban?.takeIf { it.isNotBlank() && it != "IR" } ?: this.iban
            // The confirm call gets the values the user typed, not the ones read from the
            // response.
            this.listener?.showConfirmDialog(
                this.dialog,
                cardNumber,
                iban,
                cardOwnerName,
                binding.descriptionText.getTrimmedText(),
                binding.cardSwitch.isChecked
            )
        }
        is JsonPayload -> {
            binding.errorText.apply {
                visibility = View.VISIBLE
                text = it.message
            }
        }
    }
}
