package net.galrevo.booking.ui.view.fragments.bill;

import android.app.Dialog;

import kotlin.coroutines.Continuation;

import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

import unnamed.ItemDialogActions;
import unnamed.ProfileParameter2;

/**
 * The invoice edit screen's answers to the invoice sheet (InvoiceBottomSheet): a confirmed sheet
 * makes the invoice, and a bank card that differs from the stored one is first saved on the
 * user's profile. The fragment must be attached when these run.
 */
public final class InvoiceEditShareActions implements ItemDialogActions {
    private final InvoiceEditFragment fragment;

    public InvoiceEditShareActions(InvoiceEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The sheet hands the card number, IBAN and owner it shows; the invoice reads the stored card,
     * which the sheet has saved by now, so only the switch and the description are passed on.
     */
    @Override
    public void showConfirmDialog(Dialog dialog, String cardNumber, String iban, String cardOwner,
                                  String description, boolean withBankCard) {
        fragment.onShareInvoiceClicked(dialog, withBankCard, description);
    }

    /** Card number, IBAN and owner overwrite the stored profile's values before it is saved. */
    @Override
    public Object showItemPicker(String cardNumber, String iban, String cardOwner,
                                 Continuation<Object> continuation) {
        ProfileParameter2 userProfile =
                SharedPreferencesSettingFile.getUserProfile(fragment.requireActivity());
        userProfile.setCardNumber(cardNumber);
        userProfile.setCardOwner(cardOwner);
        userProfile.setIban(iban);
        return fragment.getInvoiceEditViewModel().upsertCardBank(userProfile, continuation);
    }
}
