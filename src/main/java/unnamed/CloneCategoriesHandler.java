package unnamed;

import net.galrevo.booking.feature.income_expense.cloneCategories.data.repository.CloneIncomeExpenseCategoryRepositoryImpl;

/**
 * Holds the income/expense category clone repository for SyncManager.
 */
public final class CloneCategoriesHandler {
    public final CloneIncomeExpenseCategoryRepositoryImpl repository;

    public CloneCategoriesHandler(CloneIncomeExpenseCategoryRepositoryImpl repository) {
        this.repository = repository;
    }
}
