/*
 * A Function0 that, when invoked, passes one captured ValueWithSetter to one of 30 static targets
 * chosen by index and returns that target's result. Indexes 0 to 28 each name a specific target,
 * and every other index reaches the last target. The object has no other state, so one instance
 * always calls the same target with the same receiver.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeContentKt;
import net.galrevo.booking.cheque.list.presentation.ChequeListScreenKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.compose.components.attachment.composable.AttachmentItemKt;
import net.galrevo.booking.compose.components.attachmentpreview.AttachmentPreviewKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesContentKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.section.BillCreditSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.AttachmentSectionKt;
import net.galrevo.booking.ui.view.compose.BankAccountsScreenKt;
import net.galrevo.booking.ui.view.compose.BankTransactionsScreenKt;
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;

public final class ComposeLambdaDispatcher3 implements Function0 {
    /**
     * Selects the target in invoke. Values 0 to 28 map to their own cases, and any other value,
     * including negatives and 29, falls to the default case.
     */
    public final int index;
    /**
     * Passed unchanged as the only argument to whichever target is chosen. Its type must fit every
     * target that may be selected.
     */
    public final ValueWithSetter receiver;

    /**
     * The parameter order is receiver first, then index, while the fields declare index first.
     */
    public ComposeLambdaDispatcher3(ValueWithSetter valueWithSetter, int i) {
        this.index = i;
        this.receiver = valueWithSetter;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ValueWithSetter recv = this.receiver;
        // Cases run in alphabetical order of the declaring class's simple name. The number, not
        // the position, selects the target, so existing numbers must keep their targets when cases
        // are added.
        switch (i) {
            case 0:
                return AddEditChequeContentKt.showBankSheet$lambda$15(recv);
            case 1:
                return AddEditChequeContentKt.hideBankSheet$lambda$17(recv);
            case 2:
                return AndroidTextContextMenuToolbarProvider_androidKt.a(recv);
            case 3:
                return ArchivedIncomeExpenseCategoriesContentKt.dismissFilterSheet$lambda$3(recv);
            case 4:
                return AttachmentItemKt.openPreview$lambda(recv);
            case 5:
                return AttachmentItemKt.closePreview$lambda(recv);
            case 6:
                // Written fully qualified because a different AttachmentItemKt, from the
                // attachment.composable package, is imported and used by cases 4 and 5.
                return net.galrevo.booking.compose.components.uploadattachment.composable.AttachmentItemKt.showImagePreview$lambda$2(recv);
            case 7:
                return net.galrevo.booking.compose.components.uploadattachment.composable.AttachmentItemKt.hideImagePreview$lambda$3(recv);
            case 8:
                return AttachmentPreviewKt.hidePreviewDialog$lambda$13(recv);
            case 9:
                return AttachmentSectionKt.showImagePreview$lambda$2(recv);
            case 10:
                return AttachmentSectionKt.hideImagePreview$lambda$3(recv);
            case 11:
                return BankAccountsScreenKt.showFiltersSheet$lambda$7(recv);
            case 12:
                return BankTransactionsScreenKt.showSheet$lambda$13(recv);
            case 13:
                return BasicTextContextMenuProviderKt.d(recv);
            case 14:
                return BasicTextKt.p(recv);
            case 15:
                return BillCreditSectionKt.enable$lambda$0(recv);
            case 16:
                return BillCreditSectionKt.disable$lambda$2(recv);
            case 17:
                // Cases 17 to 20 all call static members of BillsListFragment, and cases 21 to 24
                // call members of BooksFragment, each with the same receiver.
                return BillsListFragment.hideDatePicker$lambda$47$lambda$41(recv);
            case 18:
                return BillsListFragment.selectAllPeriod$lambda$27(recv);
            case 19:
                return BillsListFragment.selectThisMonthPeriod$lambda$30(recv);
            case 20:
                return BillsListFragment.selectTodayPeriod$lambda$24(recv);
            case 21:
                return BooksFragment.hideDatePicker$lambda$88$lambda$82(recv);
            case 22:
                return BooksFragment.selectAllBooksRange$lambda$83(recv);
            case 23:
                return BooksFragment.selectThisMonthRange$lambda$86(recv);
            case 24:
                return BooksFragment.selectTodayRange$lambda$80(recv);
            case 25:
                return CalculatorTextFiledKt.hideSheetState$lambda$45(recv);
            case 26:
                return CalculatorTextFiledKt.dismissSheet$lambda$46(recv);
            case 27:
                return ChequeDetailBottomSheetKt.toggleExpandedState$lambda$3(recv);
            case 28:
                return ChequeListScreenKt.dismissFilterSheet$lambda$26(recv);
            // Reached for index 29 and for any index outside 0 to 28.
            default:
                return ChequeListScreenKt.showFilterSheet$lambda$23(recv);
        }
    }
}
