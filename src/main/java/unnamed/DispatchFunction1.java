/*
 * Wraps many single-argument UI callbacks in one Function1 class. The kind, fixed at construction,
 * picks which Kotlin helper receives the argument together with the stored callback. invoke
 * returns whatever that helper returns. Kinds 0 to 28 each name a helper, and every other value,
 * including negatives, falls to the default branch.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeContentKt;
import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheetKt;
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.components.ButtonsKt;
import net.galrevo.booking.compose.components.uploadattachment.composable.AddAttachmentSectionKt;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesScreenKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AttachmentSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSectionKt;
import net.galrevo.booking.ui.view.compose.BankAccountsScreenKt;

public final class DispatchFunction1 implements Function1 {
    /**
     * Chooses the branch in invoke, so one instance always routes to the same helper.
     */
    public final int kind;
    /**
     * Passed unchanged to every helper as the function it forwards to.
     */
    public final Function1 callback;

    public DispatchFunction1(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = kind;
        Function1 cb = callback;
        // p1 is cast to the type the chosen function expects, so a caller must pass a List, Long,
        // JalaliDate, String, Integer, Boolean, Context or the listed model type to match its kind,
        // or a ClassCastException is thrown. A null p1 passes the cast, and a null Long, Integer
        // or Boolean then fails on unboxing if the target takes a primitive.
        switch (k) {
            // Kind 0 is the only route into AddAttachmentSectionKt, and it forwards a picked list
            // of files.
            case 0: return AddAttachmentSectionKt.onFilesPicked((List) p1, cb);
            // Kinds 1 to 10 all go to AddEditChequeContentKt. Some helpers take cb first and
            // others take the value first, so each call must keep the order its helper declares.
            case 1: return AddEditChequeContentKt.dispatchAmountChange(cb, (Long) p1);
            case 2: return AddEditChequeContentKt.dispatchIssueDateChange(cb, (JalaliDate) p1);
            case 3: return AddEditChequeContentKt.dispatchSayadiIdChange((String) p1, cb);
            case 4: return AddEditChequeContentKt.dispatchPayeeNameChange((String) p1, cb);
            case 5: return AddEditChequeContentKt.dispatchIssuerNationalCodeChange((String) p1, cb);
            case 6: return AddEditChequeContentKt.dispatchSerialChange((String) p1, cb);
            case 7: return AddEditChequeContentKt.dispatchSecondDateChange(cb, (JalaliDate) p1);
            case 8: return AddEditChequeContentKt.dispatchAttachmentsSelected((List) p1, cb);
            case 9: return AddEditChequeContentKt.dispatchFirstIndex((Integer) p1, cb);
            case 10: return AddEditChequeContentKt.dispatchSecondIndex((Integer) p1, cb);
            // Kinds 11 to 13 go to the additional cost section, and 13 is the only one that takes
            // a Boolean.
            case 11: return AdditionalCostSectionKt.notifyAmountChanged((String) p1, cb);
            case 12: return AdditionalCostSectionKt.notifyTextChanged((String) p1, cb);
            case 13: return AdditionalCostSectionKt.notifyCheckedChanged(cb, (Boolean) p1);
            // Kind 14 forwards a clicked Category from the archived categories screen.
            case 14: return ArchivedIncomeExpenseCategoriesScreenKt.onCategoryClick(cb, (Category) p1);
            case 15: return AttachmentSectionKt.invokeWithList((List) p1, cb);
            // Kinds 16 and 17 pass a Context rather than a value the user entered.
            case 16: return BankAccountsScreenKt.createPlaceholderView(cb, (Context) p1);
            case 17: return ButtonsKt.createFilterView(cb, (Context) p1);
            case 18: return ChequePassedAccountSelectionBottomSheetKt.invokeAccountCallback(cb, (BankAccountInfo) p1);
            // Kinds 19 and 20 both go to ChequeSectionKt, one with a Cheque and one with a String.
            case 19: return ChequeSectionKt.invokeWithItem(cb, (Cheque) p1);
            case 20: return ChequeSectionKt.invokeStringCallback((String) p1, cb);
            case 21: return ChequeSelectorKt.forwardText((String) p1, cb);
            case 22: return ChequeSpentBottomSheetKt.invokeWithSelectedText((String) p1, cb);
            // Kind 23 hands the helper an EffectScope instead of user data.
            case 23: return CreateIncomeExpenseCategoryBottomSheetKt.createDisposeEffect(cb, (EffectScope) p1);
            case 24: return CreateIncomeExpenseComposableKt.onDescriptionChanged((String) p1, cb);
            // Kinds 24 to 28 and the default branch all go to CreateIncomeExpenseComposableKt.
            case 25: return CreateIncomeExpenseComposableKt.onAccountSelected(cb, (BankAccountInfo) p1);
            case 26: return CreateIncomeExpenseComposableKt.onNameChanged((String) p1, cb);
            case 27: return CreateIncomeExpenseComposableKt.onLabelChanged((String) p1, cb);
            case 28: return CreateIncomeExpenseComposableKt.onListChanged((List) p1, cb);
            // Catches every kind above 28 and every negative kind. For example, kind 40 sends an
            // Integer to onOptionIndexSelected, so a new case needs a number that no branch above
            // already uses.
            default: return CreateIncomeExpenseComposableKt.onOptionIndexSelected((Integer) p1, cb);
        }
    }
}
