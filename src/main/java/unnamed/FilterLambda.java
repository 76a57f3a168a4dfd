/*
 * One-argument callback with two fixed behaviors, picked by the constructor that built it. The
 * (ValueWithSetter, StateHolder4) constructor sets caseId 0, which passes both captured values and
 * a FilterState to applyFilterState on the bank accounts screen. The (StateHolder4,
 * ValueWithSetter) constructor sets caseId 1, which hands a FilterOption to onFilterOptionSelected
 * on the bank transactions screen.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.ui.view.compose.BankAccountsScreenKt;
import net.galrevo.booking.ui.view.compose.BankTransactionsScreenKt;

public final class FilterLambda implements Function1 {
    /**
     * Only 0 or 1, fixed by the constructor overload; the argument order of the two constructors
     * is the only thing that tells them apart.
     */
    public final int caseId;
    public final StateHolder4 $newBalance;
    public final ValueWithSetter filterValue;

    public FilterLambda(ValueWithSetter valueWithSetter, StateHolder4 stateHolder4) {
        this.caseId = 0;
        this.filterValue = valueWithSetter;
        this.$newBalance = stateHolder4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                StateHolder4 stateHolder4 = this.$newBalance;
                return BankAccountsScreenKt.applyFilterState(this.filterValue, stateHolder4, (FilterState) obj);
            default:
                return BankTransactionsScreenKt.onFilterOptionSelected(this.$newBalance, this.filterValue, (FilterOption) obj);
        }
    }

    public FilterLambda(StateHolder4 stateHolder4, ValueWithSetter valueWithSetter) {
        this.caseId = 1;
        this.$newBalance = stateHolder4;
        this.filterValue = valueWithSetter;
    }
}
