/*
 * Dispatches a two-argument call to one of three static methods of
 * SingleIncomeExpenseCategoryFragment with the captured fragment: id 0 renders the themed content,
 * 1 confirms a record deletion, and any other id renders the screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment;

public final class CategoryFragmentLambda implements Function2 {
   public final int id;
   public final SingleIncomeExpenseCategoryFragment fragment;

   public CategoryFragmentLambda(SingleIncomeExpenseCategoryFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      switch (this.id) {
         case 0:
            result = SingleIncomeExpenseCategoryFragment.renderThemedContent(this.fragment, (Composer)p1, (Integer)p2);
            break;
         case 1:
            // Here both arguments are Function0 callbacks rather than a Composer and an Integer,
            // so callers using id 1 must pass two functions.
            result = SingleIncomeExpenseCategoryFragment.confirmDeleteRecord(this.fragment, (Function0)p1, (Function0)p2);
            break;
         default:
            result = SingleIncomeExpenseCategoryFragment.renderScreen(this.fragment, (Composer)p1, (Integer)p2);
      }

      return result;
   }
}
