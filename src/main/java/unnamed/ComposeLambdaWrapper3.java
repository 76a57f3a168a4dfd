/*
 * Packs eight different composable or callback bodies into one Function2 class, chosen by kind and
 * fed four captured values. invoke casts the captured fields to the types each target expects and
 * forwards them. For most kinds the two call arguments are a Composer and a boxed Integer change
 * mask. Kinds 6 and 7 differ: kind 6 receives a String and a PartnerWithBook2, and kind 7 handles
 * a pointer drag and returns Unit itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeListItemKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorDialogKt;
import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.DatePickerUtilsKt;
import net.galrevo.booking.compose.components.itemselector.partnerSelector.PartnerSelectorSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment;

public final class ComposeLambdaWrapper3 implements Function2 {
    /**
     * The four captured values are stored untyped. Their meaning depends on kind, and a mismatched
     * pairing only fails as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in invoke: each value from 0 to 7 picks a fixed target, and any other
     * value falls through to the shared-partner top bar.
     */
    public final int kind;

    public ComposeLambdaWrapper3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 and the default branch treat p1 as the Composer and p2 as the boxed
                // changed flags.
                return BankAccountsFragment.renderScreen((BankAccountsFragment) this.first, (LazyPagingItems) this.second, (InvoiceCreationState) this.third, (InvoiceCreationState) this.fourth, (Composer) p1, (Integer) p2);
            case 1:
                return BasicTextContextMenuProviderKt.e((Modifier) this.first, (MutableState) this.second, (Function2) this.third, (BasicTextContextMenuProvider) this.fourth, (Composer) p1, (Integer) p2);
            case 2:
                return ChequeFormTopBarKt.topBarContent((ChequeFormTopBarState) this.first, (FocusManager) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) p1, (Integer) p2);
            case 3:
                return ChequeListItemKt.chequeListItemContent((Modifier) this.first, (Function1) this.second, (ChequeItem) this.third, (Function1) this.fourth, (Composer) p1, (Integer) p2);
            case 4:
                return ChequeSelectorDialogKt.renderDialogSurface((Modifier) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Composer) p1, (Integer) p2);
            case 5:
                return CreateBillScreenKt.CardContent((String) this.first, (FocusManager) this.second, (FragmentActivity) this.third, (MutableState) this.fourth, (Composer) p1, (Integer) p2);
            case 6:
                // Here p1 and p2 are a String and the selected PartnerWithBook2, not a Composer
                // and flags.
                return PartnerSelectorSectionKt.onPartnerSelected((Function2) this.first, (Function1) this.second, (Function1) this.third, (FocusManager) this.fourth, (String) p1, (PartnerWithBook2) p2);
            case 7: {
                String s = (String) this.first;
                String s1 = (String) this.second;
                Function1 function = (Function1) this.third;
                Function1 function1 = (Function1) this.fourth;
                PointerInputChange change = (PointerInputChange) p1;
                float dragAmount = (Float) p2;
                // Throws NullPointerException for a null pointer change, although the change is
                // not otherwise used.
                change.getClass();
                // a horizontal drag beyond the threshold switches the displayed month
                if (dragAmount < -10.0F) {
                    DatePickerUtilsKt.previousMonth(s, s1, function, function1);
                }
                // At most one of the two checks can hold, so one drag event moves at most one
                // month. Amounts from -10 to 10 inclusive leave the month unchanged.
                if (dragAmount > 10.0F) {
                    DatePickerUtilsKt.nextMonth(s, s1, function, function1);
                }
                return Unit.INSTANCE;
            }
            default:
                // Every kind outside 0 to 7, negatives included, lands here.
                return SharedPartnerDetailsScreenKt.topBarContent((String) this.first, (Function0) this.second, (Context) this.third, (String) this.fourth, (Composer) p1, (Integer) p2);
        }
    }
}
