/*
 * Zero-argument callback bound to a category settings view model; each call sends one screen
 * intent, chosen by the int given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsScreenKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;

public final class IncomeExpenseCategoryLambda implements Function0 {
    public final int index;
    public final IncomeExpenseCategorySettingsViewModel viewModel;

    /**
     * The int stored as index selects the intent and stays fixed for the life of the instance.
     */
    public IncomeExpenseCategoryLambda(IncomeExpenseCategorySettingsViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        IncomeExpenseCategorySettingsViewModel incomeExpenseCategorySettingsViewModel = this.viewModel;
        // 0 sends the first intent, 1 the save intent, 2 the delete intent and 3 the clear intent;
        // any other value, including a negative one, sends the default intent.
        switch (i) {
            case 0:
                return IncomeExpenseCategorySettingsScreenKt.sendFirstIntent(incomeExpenseCategorySettingsViewModel);
            case 1:
                return IncomeExpenseCategorySettingsScreenKt.sendSaveIntent(incomeExpenseCategorySettingsViewModel);
            case 2:
                return IncomeExpenseCategorySettingsScreenKt.sendDeleteIntent(incomeExpenseCategorySettingsViewModel);
            case 3:
                return IncomeExpenseCategorySettingsScreenKt.sendClearIntent(incomeExpenseCategorySettingsViewModel);
            default:
                return IncomeExpenseCategorySettingsScreenKt.sendDefaultIntent(incomeExpenseCategorySettingsViewModel);
        }
    }
}
