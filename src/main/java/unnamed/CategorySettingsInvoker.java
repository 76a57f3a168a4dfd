/*
 * Zero-argument callback bound to the category settings fragment that runs one of two static
 * onViewCreated lambdas, chosen by kind, and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsFragment;

public final class CategorySettingsInvoker implements Function0 {
    public final int kind;
    public final IncomeExpenseCategorySettingsFragment fragment;

    public CategorySettingsInvoker(IncomeExpenseCategorySettingsFragment incomeExpenseCategorySettingsFragment, int i) {
        this.kind = i;
        this.fragment = incomeExpenseCategorySettingsFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the nested lambda and any other value runs the second one, so an unknown
        // kind never fails.
        switch (this.kind) {
            case 0:
                return IncomeExpenseCategorySettingsFragment.onViewCreated$lambda$1$lambda$0(this.fragment);
            default:
                return IncomeExpenseCategorySettingsFragment.onViewCreated$lambda$2(this.fragment);
        }
    }
}
