/*
 * Zero-argument callback for the cheque list fragment that picks its action by branch. Branch 0
 * hides the bottom sheet and returns that call's result; every other branch passes false with the
 * state holder to the fragment's state lambda, sends ClearDetailIntent to the view model and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;

public final class ChequeListCallback2 implements Function0 {
    public final int branch;
    public final ChequeListFragment fragment;
    public final ValueWithSetter stateHolder;

    public ChequeListCallback2(ChequeListFragment fragment, ValueWithSetter state, int branch) {
        this.branch = branch;
        this.fragment = fragment;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        ClearDetailIntent clearIntent = ClearDetailIntent.INSTANCE;
        ValueWithSetter stateHolder = this.stateHolder;
        ChequeListFragment chequeListFragment = this.fragment;
        switch (branch) {
            case 0:
                return ChequeListFragment.hideBottomSheet(chequeListFragment, stateHolder);
            case 1:
                ChequeListFragment.onCreateView$lambda$0$0$7(stateHolder, false);
                chequeListFragment.getViewModel().handleIntent(clearIntent);
                return unit;
            // Branch 1 and the default run the same two steps in the same order.
            default:
                ChequeListFragment.onCreateView$lambda$0$0$7(stateHolder, false);
                chequeListFragment.getViewModel().handleIntent(clearIntent);
                return unit;
        }
    }
}
