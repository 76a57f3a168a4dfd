/*
 * Zero-argument callback bound to the single income or expense category view model. Its kind,
 * fixed at construction, picks navigate back (0), show filter (1) or refresh (any other value),
 * each delegated to a screen-level function that takes the view model.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel;

public final class SingleCategoryInvoker implements Function0 {
    public final int kind;
    public final SingleIncomeExpenseCategoryViewModel viewModel;

    public SingleCategoryInvoker(SingleIncomeExpenseCategoryViewModel singleIncomeExpenseCategoryViewModel, int i) {
        this.kind = i;
        this.viewModel = singleIncomeExpenseCategoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SingleIncomeExpenseCategoryViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                return SingleIncomeExpenseCategoryScreenKt.onNavigateBack(viewModel);
            case 1:
                return SingleIncomeExpenseCategoryScreenKt.onShowFilter(viewModel);
            // Every kind other than 0 and 1 refreshes, so any out-of-range kind behaves as
            // refresh.
            default:
                return SingleIncomeExpenseCategoryScreenKt.onRefresh(viewModel);
        }
    }
}
