/*
 * Two-argument callback that takes a partner choice (a String and a SelectionItem) and forwards
 * it, with the stored receiver, to one of two partner-selected handlers chosen by selector.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PartnerSectionKt;

public final class ChequeOrPartnerSectionLambda implements Function2 {
    public final int selector;
    public final SelectionCallback receiver;

    public ChequeOrPartnerSectionLambda(int i, SelectionCallback selectionCallback) {
        this.selector = i;
        this.receiver = selectionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 routes to the cheque-spent bottom sheet handler, and every other value,
        // negatives included, routes to the partner section handler. Arguments of other types fail
        // with ClassCastException.
        switch (this.selector) {
            case 0:
                String str = (String) obj;
                SelectionItem selectionItem = (SelectionItem) obj2;
                return ChequeSpentBottomSheetKt.onPartnerSelected(this.receiver, str, selectionItem);
            default:
                String str2 = (String) obj;
                SelectionItem selectionItem2 = (SelectionItem) obj2;
                return PartnerSectionKt.onPartnerSelected(this.receiver, str2, selectionItem2);
        }
    }
}
