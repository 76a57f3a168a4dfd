/*
 * Adapts two fragment callbacks to one single-argument function chosen by kind: 0 treats the
 * argument as a category type to create from, any other kind as record details to edit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment;

public final class SingleIncomeExpenseCategoryAction implements Function1 {

   public final int kind;
   public final SingleIncomeExpenseCategoryFragment fragment;

   /**
    * The fragment is fixed here and passed to the static callback on every invoke.
    */
   public SingleIncomeExpenseCategoryAction (SingleIncomeExpenseCategoryFragment obj, int i) {
      this.kind = i;
      this.fragment = obj;
   }

   public final Object invoke(Object value) {
      SingleIncomeExpenseCategoryFragment  obj = this.fragment;
      switch (this.kind) {
         case 0:
            // The cast must match kind: record details under kind 0, or a category type under any
            // other kind, throw ClassCastException.
            return SingleIncomeExpenseCategoryFragment.onCreateIncomeExpenseRequested(obj, (IncomeExpenseCategoryType)value);
         default:
            return SingleIncomeExpenseCategoryFragment.onRecordDetailEdit(obj, (IncomeExpenseRecordDetails)value);
      }
   }
}
