/*
 * Holds a modifier and two int arguments, and when invoked as a two-argument function it calls one
 * of seven composable functions, chosen by a fixed case index. Each target gets the same modifier
 * and int values plus the composer and change value passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt;
import net.galrevo.booking.compose.ui.EmptyPageKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceStyleComponentsKt;
import net.galrevo.booking.ui.view.compose.BankAccountsScreenKt;

public final class ComposableSwitch implements Function2 {
    public final int caseIndex;

    public final Modifier modifier;
    public final int arg1;
    public final int arg2;

    /**
     * The case index is fixed at construction, so one instance always calls the same target.
     */
    public ComposableSwitch(Modifier modifier, int arg1, int arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        int intValue = (Integer) changed;
        switch (caseIndex) {
            case 0:
                // Index 0 calls the single-letter function e with the stored values.
                return AndroidCursorHandle_androidKt.e(this.modifier, this.arg1, this.arg2, composer, intValue);
            case 1:
                return BankAccountsScreenKt.renderBankAccountListHeading(this.modifier, this.arg1, this.arg2, composer, intValue);
            case 2:
                return ChequeQrScannerScreenKt.scannerCornerContent(this.modifier, this.arg1, this.arg2, composer, intValue);
            case 3:
                return EmptyPageKt.updateEmptyPagePreview(this.modifier, this.arg1, this.arg2, composer, intValue);
            case 4:
                return InvoiceSettingItemsKt.invokeInvoiceSettingItems(this.modifier, this.arg1, this.arg2, composer, intValue);
            case 5:
                return OnBoardingInvoiceStyleComponentsKt.renderInvoiceStyleOption(this.modifier, this.arg1, this.arg2, composer, intValue);
            // The default branch covers index 6 and also any other value, including negative ones,
            // so an out-of-range index renders the invoice style section instead of failing.
            default:
                return OnBoardingInvoiceStyleComponentsKt.renderInvoiceStyleSection(this.modifier, this.arg1, this.arg2, composer, intValue);
        }
    }
}
