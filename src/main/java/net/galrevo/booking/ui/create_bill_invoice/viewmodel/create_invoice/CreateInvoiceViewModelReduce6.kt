/*
 * Handles a partner picked from the contacts. When the pick has a phone, its name goes to the
 * partner search and the form switches to a new, unsaved partner with that name and phone. A
 * contact-selected event is then sent. Without a phone, an error snackbar is queued instead.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.ContactSelectedEvent
import unnamed.CreateInvoiceViewAction
import unnamed.PartnerSelectedAction
import unnamed.ShowSnackBarError

class CreateInvoiceViewModelReduce6(
    private val intent: CreateInvoiceViewAction,
    private val viewModel: CreateInvoiceViewModel
) {
    suspend fun invoke() {
        // The action must be a PartnerSelectedAction or the cast throws; a null phone takes the
        // snackbar branch.
        if ((intent as PartnerSelectedAction).phone != null) {
            viewModel.onPartnerSearch((intent as PartnerSelectedAction).name ?: "")
            val formState = viewModel._createInvoiceFormState
            // retry until the new state is swapped in atomically
            do {
                val current = formState.value
            } while (!formState.compareAndSet(
                    current,
                    current.copy(
                        partnerName = (intent as PartnerSelectedAction).name,
                        selectedPartner = null,
                        isExistingPartner = false,
                        phone = (intent as PartnerSelectedAction).phone,
                        partnerId = 0L
                    )
                )
            )
            // The event is sent only after the form state swap, so the new partner data is already
            // in place when it goes out.
            viewModel._events.send(
                ContactSelectedEvent(
                    (intent as PartnerSelectedAction).name ?: ""
                )
            )
        } else viewModel._events.trySend(
            ShowSnackBarError(
                "فقط شماره تلفن ایران "
                            + "\n" +
                "شماره ای که انتخاب کرده\u200cاید، نمی تواند به عنوان شماره مشتری ثبت شود"
            )
        )
    }
}
