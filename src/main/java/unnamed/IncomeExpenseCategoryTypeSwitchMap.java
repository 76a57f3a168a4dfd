/*
 * Maps IncomeExpenseCategoryType ordinals to case numbers, 1 for INCOME and 2 for EXPENSE, for use
 * in switches. Each entry sits in its own try, so a constant missing at run time leaves only its
 * own slot at 0.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public abstract class IncomeExpenseCategoryTypeSwitchMap {
   public static final int[] $SwitchMap$net$galrevo$booking$feature$income_expense$categories$domain$model$IncomeExpenseCategoryType;

   public IncomeExpenseCategoryTypeSwitchMap() {
      super();
   }

   static {
      int[] map = new int[IncomeExpenseCategoryType.values().length];
      try {
         map[IncomeExpenseCategoryType.INCOME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[IncomeExpenseCategoryType.EXPENSE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$net$galrevo$booking$feature$income_expense$categories$domain$model$IncomeExpenseCategoryType = map;
   }
}
