/*
 * Builds, once when the class loads, an array indexed by enum ordinal that gives 1 for INCOME, 2
 * for EXPENSE and 0 for any other constant.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

// ordinal lookup table for switches over IncomeExpenseCategoryType
public abstract class IncomeExpenseCategoryMapping {
    public static final int[] $SwitchMap$net$galrevo$booking$feature$income_expense$categories$domain$model$IncomeExpenseCategoryType;

    static {
        int[] cases = new int[IncomeExpenseCategoryType.values().length];
        // Each store is guarded so a constant missing at runtime raises NoSuchFieldError, which is
        // ignored and leaves that slot at 0.
        try {
            cases[IncomeExpenseCategoryType.INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[IncomeExpenseCategoryType.EXPENSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$net$galrevo$booking$feature$income_expense$categories$domain$model$IncomeExpenseCategoryType = cases;
    }
}
