/*
 * A Runnable that carries a fragment and an action code and, when run, calls one of three static
 * fragment callbacks with that fragment. This lets a single class serve as several different
 * posted tasks.
 */
package unnamed;

import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment$loadStateListener$1;

public final class CustomerFragmentRunnable implements Runnable {
    // Selects which fragment callback this runnable performs.
    public final int action;
    public final CustomerFragment fragment;

    public CustomerFragmentRunnable(CustomerFragment customerFragment, int action) {
        this.action = action;
        this.fragment = customerFragment;
    }

    @Override
    public final void run() {
        // Code 0 calls onProofsCacheClear and code 1 calls scrollToTopIfNewBill. Every other
        // value, not only 2, falls to the default and calls scrollToSelectedBill.
        switch (this.action) {
            case 0:
                CustomerFragment.onProofsCacheClear(this.fragment);
                return;
            case 1:
                CustomerFragment.scrollToTopIfNewBill(this.fragment);
                return;
            default:
                CustomerFragment$loadStateListener$1.scrollToSelectedBill(this.fragment);
                return;
        }
    }
}
