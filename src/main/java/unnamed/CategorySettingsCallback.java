/*
 * Adapts the settings view model to a one-argument function. Depending on the variant, the
 * argument is sent as a rename intent or as an edit intent, and the result of that call is
 * returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsScreenKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;

public final class CategorySettingsCallback implements Function1 {
    public final int variant;
    public final IncomeExpenseCategorySettingsViewModel viewModel;

    public CategorySettingsCallback(IncomeExpenseCategorySettingsViewModel incomeExpenseCategorySettingsViewModel, int i) {
        this.variant = i;
        this.viewModel = incomeExpenseCategorySettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type follows the variant: 0 expects a String and any other value expects a
        // CategoryItem. A mismatch fails with ClassCastException.
        switch (this.variant) {
            case 0:
                return IncomeExpenseCategorySettingsScreenKt.sendRenameIntent(this.viewModel, (String) obj);
            default:
                return IncomeExpenseCategorySettingsScreenKt.sendEditIntent(this.viewModel, (CategoryItem) obj);
        }
    }
}
