/*
 * No-argument callback bound to a subscription fragment. Kind 0 runs the fragment's subscription
 * action and any other kind runs the alternate action, returning whatever that static method
 * returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription;

public final class SubscriptionCallback implements Function0 {
    public final FragmentSubscription fragment;
    public final int kind;

    public SubscriptionCallback(FragmentSubscription fragmentSubscription, int i) {
        this.kind = i;
        this.fragment = fragmentSubscription;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FragmentSubscription.subscriptionAction(this.fragment);
            default:
                return FragmentSubscription.subscriptionAlternateAction(this.fragment);
        }
    }
}
