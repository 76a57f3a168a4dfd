/*
 * One-argument callback that passes a category string, with the captured view model, to the
 * screen's edit handler in mode 0 or its delete handler in any other mode. It returns that
 * handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel;

public final class IncomeExpenseStringAction implements Function1 {
    public final int mode;
    public final IncomeExpenseViewModel viewModel;

    public IncomeExpenseStringAction(IncomeExpenseViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Object onCategoryEditRequest;
        switch (mode) {
            case 0:
                // The argument is cast to String, so any other type fails with ClassCastException,
                // while null passes the cast.
                onCategoryEditRequest = IncomeExpenseScreenKt.onCategoryEditRequest(viewModel, (String) p0);
                break;
            default:
                onCategoryEditRequest = IncomeExpenseScreenKt.onCategoryDeleteRequest(viewModel, (String) p0);
                break;
        }
        return onCategoryEditRequest;
    }
}
