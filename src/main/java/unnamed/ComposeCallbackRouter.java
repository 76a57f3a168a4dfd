/*
 * One Function0 class serves many Compose callbacks: each instance carries a selector fixed at
 * construction and the action to run, and invoke hands that action to the helper function the
 * selector names, returning whatever that helper returns. Because the selector is a plain int, the
 * numbering in the switch is the only link between code that builds these routers and the helper
 * it reaches, so renumbering a case sends existing routers to a different helper without any
 * error.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheetKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetTwoButtonForSureToChangeChequeState.ChequeStatusConfirmationBottomSheetKt;
import net.galrevo.booking.compose.components.dialog.FourTeenDaysSubscriptionDialogKt;
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;
import net.galrevo.booking.compose.components.uploadattachment.utils.GalleryCameraDialogKt;
import net.galrevo.booking.compose.ui.FilterBottomSheetKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.compose.ui.LoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseBottomSheetHeaderKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseRecordListItemKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawerKt;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;

public final class ComposeCallbackRouter implements Function0 {

    /**
     * Picks the target helper; values outside 0 to 28 fall through to the default branch.
     */
    public final int selector;
    /**
     * Case 7 invokes it directly, so a null action throws there; the other cases pass it on as is.
     */
    public final Function0 action;

    public ComposeCallbackRouter(int i, Function0 function0) {
        this.selector = i;
        this.action = function0;
    }

    // Dispatches to the callback handler chosen by the selector.
    @Override
    public final Object invoke() {
        switch (this.selector) {
            // Cases 0 to 3 and 8 to 27 pass the action to per-screen helpers named for the event,
            // such as dismiss, back, apply, clear, confirm, retry or click; which number reaches
            // which helper is fixed only by this switch.
            case 0: return ChequeSpentBottomSheetKt.invokeOnDismiss(this.action);
            case 1: return ChequeStatusConfirmationBottomSheetKt.invokeOnDismiss(this.action);
            case 2: return CreateIncomeExpenseCategoryBottomSheetKt.invokeOnDismiss(this.action);
            case 3: return CreateIncomeExpenseCategoryBottomSheetKt.invokeOnBack(this.action);
            // Cases 4 to 6 and 28 go to library classes whose methods are named by single letters.
            case 4: return DefaultTwoRowsTopAppBarOverride.f(this.action);
            case 5: return DefaultTwoRowsTopAppBarOverride.i(this.action);
            case 6: return DefaultTwoRowsTopAppBarOverride.c(this.action);
            case 7: {
                // Case 7 has no helper: it runs the action itself and returns Unit.INSTANCE as the
                // result.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: return FilterBottomSheetKt.invokeOnDismiss(this.action);
            case 9: return FilterBottomSheetKt.invokeOnApply(this.action);
            case 10: return FilterBottomSheetKt.invokeOnClear(this.action);
            case 11: return FourTeenDaysSubscriptionDialogKt.invokeOnDismiss(this.action);
            case 12: return FourTeenDaysSubscriptionDialogKt.invokeOnConfirm(this.action);
            // Cases 13 and 15 use the GalleryCameraDialogKt imported from the uploadattachment
            // package, while 14 and 16 use the one in the attachment package, so the two dialog
            // variants keep separate numbers.
            case 13: return GalleryCameraDialogKt.invokeOnGallery(this.action);
            case 14: return net.galrevo.booking.compose.components.attachment.utils.GalleryCameraDialogKt.invokeOnGallery(this.action);
            case 15: return GalleryCameraDialogKt.invokeOnCamera(this.action);
            case 16: return net.galrevo.booking.compose.components.attachment.utils.GalleryCameraDialogKt.invokeOnCamera(this.action);
            case 17: return IncomeExpenseBottomSheetHeaderKt.invokeOnClose(this.action);
            case 18: return IncomeExpenseBottomSheetHeaderKt.invokeOnBack(this.action);
            case 19: return IncomeExpenseCategorySelectorKt.invokeOnClick(this.action);
            case 20: return IncomeExpenseEasyCategoryBottomSheetKt.invokeOnDismiss(this.action);
            case 21: return IncomeExpenseRecordListItemKt.invokeOnClick(this.action);
            case 22: return InvoiceLoadingStatusDialogKt.invokeOnDismiss(this.action);
            case 23: return InvoiceLoadingStatusDialogKt.invokeOnRetry(this.action);
            case 24: return InvoiceSettingDrawerKt.invokeOnDismiss(this.action);
            case 25: return ItemSelectorKt.invokeOnDismiss(this.action);
            case 26: return LoadingStatusDialogKt.invokeOnDismiss(this.action);
            case 27: return LoadingStatusDialogKt.invokeOnRetry(this.action);
            case 28: return ModalBottomSheetKt.s(this.action);
            // The default covers 29 and every other unlisted value, including negatives, so an
            // unexpected selector ends in MoreScreenKt.invokeOnClick rather than an exception.
            default: return MoreScreenKt.invokeOnClick(this.action);
        }
    }
}
