/*
 * Handles the partner-selected intent. With an id, it starts a partner search, stores that partner
 * in the bill state and emits a contact-selected event; without an id, it only shows a fixed
 * toast.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill

import kotlinx.coroutines.flow.update
import unnamed.CreateBillIntent
import unnamed.UiEvent2

internal suspend fun CreateBillViewModel.reduce(intent: CreateBillIntent) {
        when (intent) {
            is CreateBillIntent.PartnerSelectedIntent -> {
                // Only a null partnerId is rejected. A null partnerName still passes and becomes
                // an empty string for the search and the event.
                if (intent.partnerId != null) {
                    onPartnerSearch(intent.partnerName ?: "")
                    // Clearing the phone and setting the balance to 0 means no value from an
                    // earlier partner remains.
                    _billDataState.update {
                        it.copy(
                            partnerId = intent.partnerId,
                            searchParams = intent.partnerName,
                            partnerPhone = null,
                            isLoading = false,
                            partnerBalance = 0L
                        )
                    }
                    _events.send(UiEvent2.ContactSelected(intent.partnerName ?: ""))
                } else
                    _events.trySend(UiEvent2.ShowToast("فقط شماره تلفن ایران \nشماره ای که انتخاب کرده\u200cاید، نمی تواند به عنوان شماره مشتری ثبت شود"))
            }

        }
    }
