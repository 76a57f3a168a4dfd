/*
 * Zero-argument callback that calls one of two income-expense content functions and returns the
 * result. Kind picks the function, and both get the same UI state and three value-setter holders.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseContentKt;

public final class IncomeExpenseContentInvoker implements Function0 {
    public final ValueWithSetter arg1;
    public final ValueWithSetter arg2;
    public final ValueWithSetter arg3;
    public final int kind;
    public final IncomeExpenseUiState owner;

    public IncomeExpenseContentInvoker(IncomeExpenseUiState owner, ValueWithSetter arg1, ValueWithSetter arg2, ValueWithSetter arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueWithSetter arg3 = this.arg3;
        ValueWithSetter arg2 = this.arg2;
        ValueWithSetter arg1 = this.arg1;
        IncomeExpenseUiState owner = this.owner;
        // Kind 0 applies the current filters and any other value dismisses the filter sheet, with
        // both receiving the arguments in the same order.
        switch (kind) {
            case 0:
                return IncomeExpenseContentKt.applyCurrentFilters(owner, arg1, arg2, arg3);
            default:
                return IncomeExpenseContentKt.dismissFilterSheet(owner, arg1, arg2, arg3);
        }
    }
}
