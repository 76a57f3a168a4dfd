/*
 * Adapts a Function1 callback to one of seven static handlers on ChequeListFragment, picked by the
 * selector given at construction. Each call casts the argument to the type the chosen handler
 * takes and returns that handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;

public final class ChequeListCallback implements Function1 {

    /**
     * 0 takes a BankAccountInfo, 3 takes a UIState, and 1, 2, 4 and 5 take a String. Any other
     * value, including a negative one, goes to selectPassedAccount.
     */
    public final int selector;
    public final ChequeListFragment fragment;

    public ChequeListCallback(ChequeListFragment chequeListFragment, int selector) {
        super();
        this.selector = selector;
        this.fragment = chequeListFragment;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int selector = this.selector;
        ChequeListFragment fragment = this.fragment;
        switch(selector) {
            case 0: {
                return ChequeListFragment.onPartnerSelectedChange(fragment, ((BankAccountInfo)value));
            }
            case 1: {
                return ChequeListFragment.onPaymentSearchChanged2(fragment, ((String)value));
            }
            case 2: {
                return ChequeListFragment.onBillLinkRequested(fragment, ((String)value));
            }
            case 3: {
                return ChequeListFragment.shareBitmap(fragment, ((UIState)value));
            }
            case 4: {
                return ChequeListFragment.onLinkedChequeRemoved(fragment, ((String)value));
            }
            case 5: {
                return ChequeListFragment.onPartnerSearchChanged2(fragment, ((String)value));
            }
            default: {
                // The argument must be a String here, or the cast throws ClassCastException.
                return ChequeListFragment.selectPassedAccount(fragment, ((String)value));
            }
        }
    }
}
