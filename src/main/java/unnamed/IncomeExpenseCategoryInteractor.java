package unnamed;

import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public final class IncomeExpenseCategoryInteractor {

    public final IncomeExpenseRepositoryImpl repository;

    public IncomeExpenseCategoryInteractor(IncomeExpenseRepositoryImpl repository) {
        repository.getClass();
        this.repository = repository;
    }

    public static DataFlow fetchCategories(IncomeExpenseCategoryInteractor viewModel, String categoryId, IncomeExpenseCategoryType type, CategorySortOrder sortOrder, final int flags) {
        if ((flags & 4) != 0) {
            sortOrder = CategorySortOrder.NEWEST;
        }
        viewModel.getClass();
        categoryId.getClass();
        return viewModel.repository.getIncomeExpenseCategories(categoryId, type, sortOrder, false);
    }

}
