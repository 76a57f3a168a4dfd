/*
 * One Function2 class stands in for thirty separate callbacks: the classId fixed at construction
 * picks which recompose function invoke forwards to, with ids 0 to 28 each owning a case and the
 * default taking the rest. Every branch passes the same three values in the same order: the
 * captured $$changed int, the Composer from the first argument and the int unboxed from the
 * second. It returns that function's result unchanged. Both fields are final, so an instance can
 * be invoked any number of times with the same routing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.activity.compose.ReportDrawnKt;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt;
import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateFieldKt;
import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.compose.components.BottomSheetResponseKt;
import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.ButtonsKt;
import net.galrevo.booking.compose.components.ChipsKt;
import net.galrevo.booking.compose.components.ImageAndIconKt;
import net.galrevo.booking.compose.components.ListItemsKt;
import net.galrevo.booking.compose.components.PhoneInputKt;
import net.galrevo.booking.compose.ui.SearchBarKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailComposableKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailBottomSheetHeaderKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseInfoSectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseTopInfoSectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseRecordListItemKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryEmptyPageKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.onboarding_invocie.activity.OnBoardingInvoiceNavigationKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceStyleComponentsKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHostKt;
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigationKt;
import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreenKt;
import net.galrevo.booking.ui.view.compose.ReferralScreenKt;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Read only by the switch in invoke and never range-checked, so any value outside 0 to 28,
     * negative ones included, reaches the default branch.
     */
    public final int classId;
    /**
     * Captured once and passed as the first argument to every target; invoke never inspects or
     * changes it.
     */
    public final int $$changed;

    /**
     * Parameters arrive changed first and classId second, the reverse of the field declarations,
     * so new ComposableScreenLambda(0, 7) routes to ChipsKt.recomposeChip with $$changed 0.
     */
    public ComposableScreenLambda(int changed, int classId) {
        this.classId = classId;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // Case numbers follow the alphabetical order of the target file classes, from
                // BankAccountsArchivedScreenKt at 0 to SingleCategoryEmptyPageKt as the default,
                // so neighbouring ids need not belong to related screens.
                return BankAccountsArchivedScreenKt.recomposeArchivedScreen(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return BottomSheetResponseKt.recomposeResponseSheet(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // BottomSheetScreensKt owns two ids, 2 and 3, so the file class alone does not
                // identify a branch.
                return BottomSheetScreensKt.recomposeScreen(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return BottomSheetScreensKt.recomposeScreenContent(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ButtonsKt.recomposeButton(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ChequeFormTopBarKt.recomposeTopBar(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ChequePassedAccountSelectionBottomSheetKt.recomposeAccountSelection(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                // ChipsKt is reached from ids 7, 8 and 9, each bound to a different function in
                // that file.
                return ChipsKt.recomposeChip(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ChipsKt.recomposeChipRow(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ChipsKt.recomposeChipGroup(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return CreateIncomeExpenseComposableKt.recomposeCreateForm(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ImageAndIconKt.recomposeIcon(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return IncomeExpenseCategorySelectorKt.recomposeCategorySelector(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return IncomeExpenseDetailBottomSheetHeaderKt.recomposeHeader(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return IncomeExpenseInfoSectionKt.recomposeInfoSection(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return IncomeExpenseRecordDetailComposableKt.recomposeRecordDetail(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                // Ids 16 and 19 call functions sharing the name recomposeListItem from two
                // different files; only the qualifying class tells them apart.
                return IncomeExpenseRecordListItemKt.recomposeListItem(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return IncomeExpenseTopInfoSectionKt.recomposeTopInfoSection(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return InvoiceSettingItemsKt.recomposeSettingItem(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return ListItemsKt.recomposeListItem(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                // Ids 20, 26 and 27 each reach a function named recomposeNavigation, each in its
                // own file.
                return OnBoardingInvoiceNavigationKt.recomposeNavigation(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return OnBoardingInvoiceStyleComponentsKt.recomposeStyleComponent(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return PhoneInputKt.recomposePhoneInput(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return ReferralScreenKt.recomposeReferralScreen(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                // Id 24 calls into the androidx.activity compose library instead of an app
                // component, using the same argument layout.
                return ReportDrawnKt.a(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return SearchBarKt.recomposeSearchBar(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return SharedPartnerNavHostKt.recomposeNavigation(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return SharedPartnerNavigationKt.recomposeNavigation(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return SimpleShowDateFieldKt.recomposeDateField(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
            // Reached by id 29 and by every id outside 0 to 28; there is no separate branch for an
            // unknown id.
            default:
                return SingleCategoryEmptyPageKt.recomposeEmptyPage(this.$$changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
