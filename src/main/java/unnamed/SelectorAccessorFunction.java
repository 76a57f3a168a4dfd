/*
 * Wraps a Compose MutableState in a no-argument function. Calling it forwards the same state to
 * one of thirty static helpers across the cheque, income-expense, customer, date picker and
 * invoice screens, and returns that helper's result. kind is fixed at construction, so one class
 * serves many UI callbacks that differ only in which state change they make.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.compose.components.datepicker.DateTextFieldKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.CreateIncomeExpenseCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsScreenKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAmountSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ExpandableProfitSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;

public final class SelectorAccessorFunction implements Function0 {

   public final MutableState receiver;

   public SelectorAccessorFunction(MutableState state,int kind) {
      // kind is the only input that selects behaviour. invoke does not read the state itself; it
      // only passes it on.
      this.kind = kind;
      receiver = state;
   }

   public final Object invoke() {

      // Values 0 to 28 are listed explicitly. Any other value, including negatives and 29 or
      // above, falls to setTenthSheetFlag in the default branch.
      switch (kind) {
         case 0 : {
            // Kinds 0 to 2 target the cheque selector, 3 and 4 the category creation sheet, and 5
            // to 8 the customer screen's overall, month, today and range choices.
            return ChequeSelectorKt.resetFlag(receiver);
         }
         case 1 : {
            return ChequeSelectorKt.enableFlag(receiver);
         }
         case 2 : {
            return ChequeSelectorKt.clearFlag(receiver);
         }
         case 3 : {
            return CreateIncomeExpenseCategoryBottomSheetKt.hideSheet(receiver);
         }
         case 4 : {
            return CreateIncomeExpenseCategoryBottomSheetKt.setFlagTrue(receiver);
         }
         case 5 : {
            return CustomerFragment.onOverallAllSelected(receiver);
         }
         case 6 : {
            return CustomerFragment.onThisMonthSelected(receiver);
         }
         case 7 : {
            return CustomerFragment.onTodaySelected(receiver);
         }
         case 8 : {
            return CustomerFragment.clearRangeSelection(receiver);
         }
         case 9 : {
            // Kinds 9, 12, 13 and 15 call Material3 library functions with the state. Kinds 10 and
            // 11 dismiss and open the app's date text field picker.
            return DatePickerKt.x(receiver);
         }
         case 10 : {
            return DateTextFieldKt.dismissDatePicker(receiver);
         }
         case 11 : {
            return DateTextFieldKt.openDatePicker(receiver);
         }
         case 12 : {
            return DragHandleKt.e(receiver);
         }
         case 13 : {
            return DragHandleKt.d(receiver);
         }
         case 14 : {
            // Kinds 14 and 16 to 27 reach the invoice profit section and the income-expense amount
            // section, category selector, settings screen, easy category sheet and screen helpers.
            return ExpandableProfitSectionKt.toggleExpanded(receiver);
         }
         case 15 : {
            return ExposedDropdownMenuBoxScope.c(receiver);
         }
         case 16 : {
            return IncomeExpenseAmountSectionKt.setSectionVisible(receiver);
         }
         case 17 : {
            return IncomeExpenseAmountSectionKt.setSectionHidden(receiver);
         }
         case 18 : {
            return IncomeExpenseCategorySelectorKt.expandSelector(receiver);
         }
         case 19 : {
            return IncomeExpenseCategorySelectorKt.collapseSelector(receiver);
         }
         case 20 : {
            return IncomeExpenseCategorySettingsScreenKt.setSecondFlagTrue(receiver);
         }
         case 21 : {
            // The two settings-screen flags are split into pairs: 22 sets and 21 clears the first
            // flag, while 20 sets and 23 clears the second.
            return IncomeExpenseCategorySettingsScreenKt.clearFirstFlag(receiver);
         }
         case 22 : {
            return IncomeExpenseCategorySettingsScreenKt.setFirstFlagTrue(receiver);
         }
         case 23 : {
            return IncomeExpenseCategorySettingsScreenKt.clearSecondFlag(receiver);
         }
         case 24 : {
            return IncomeExpenseEasyCategoryBottomSheetKt.openCategoryEditor(receiver);
         }
         case 25 : {
            return IncomeExpenseEasyCategoryBottomSheetKt.openSearchMode(receiver);
         }
         case 26 : {
            return IncomeExpenseEasyCategoryBottomSheetKt.hideEditor(receiver);
         }
         case 27 : {
            return IncomeExpenseScreenKt.onShowCreateSheet(receiver);
         }
         case 28 : {
            // Kind 28 and the default branch both target invoice setting item helpers.
            return InvoiceSettingItemsKt.showProvinceDialog(receiver);
         }
         default: {
            return InvoiceSettingItemsKt.setTenthSheetFlag(receiver);
         }
      }
   }

   public final int kind;
}
