package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.ui.view.compose.BankTransactionsScreenKt;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;

public final class DeferredScreenCall implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final StateHolder4 state;

    public DeferredScreenCall(StateHolder4 stateHolder4, Function1 function1, int kind) {
        this.kind = kind;
        this.state = stateHolder4;
        this.callback = function1;
    }

    public DeferredScreenCall(Function1 function1, StateHolder4 stateHolder4, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.state = stateHolder4;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BankTransactionsScreenKt.handleStateCallback(this.state, this.callback);
            case 1:
                return BankTransactionsScreenKt.forwardStateCallback(this.state, this.callback);
            case 2:
                return MoreScreenKt.handleStateCallback(this.state, this.callback);
            case 3:
                return SingleIncomeExpenseCategoryScreenKt.handleStateCallback(this.state, this.callback);
            case 4:
                return SingleIncomeExpenseCategoryScreenKt.forwardStateCallback(this.state, this.callback);
            default:
                return SingleIncomeExpenseCategoryScreenKt.dispatchStateCallback(this.state, this.callback);
        }
    }
}
