/*
 * Groups the category-settings API, a CategorySettingsMapper and an ApiChangesApplier into one
 * holder. Construction rejects null for any of the three.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categorySettings.data.remote.IncomeExpenseCategorySettingsApi;
import net.galrevo.booking.server.ApiChangesApplier;

public final class IncomeExpenseCategorySettingsHolder {
    public final IncomeExpenseCategorySettingsApi api;
    /**
     * Despite the field's name, it holds the CategorySettingsMapper that was passed in.
     */
    public final CategorySettingsMapper repository;
    public final ApiChangesApplier serverClient;

    public IncomeExpenseCategorySettingsHolder(IncomeExpenseCategorySettingsApi incomeExpenseCategorySettingsApi, CategorySettingsMapper categorySettingsMapper, ApiChangesApplier apiChangesApplier) {
        // Each getClass() call throws NullPointerException on a null argument before any field is
        // set.
        incomeExpenseCategorySettingsApi.getClass();
        categorySettingsMapper.getClass();
        apiChangesApplier.getClass();
        this.api = incomeExpenseCategorySettingsApi;
        this.repository = categorySettingsMapper;
        this.serverClient = apiChangesApplier;
    }
}
