/*
 * Routes subscription-screen callbacks to one fragment. A result refreshes the latest subscription
 * status through the view model. An error is either skipped, shown as a message or null-link
 * dialog, shown as a generic dialog, or not shown at all. The error view's buttons either go back
 * or retry loading plans. Dialog work is launched on the fragment lifecycle's coroutine scope with
 * the main dispatcher, so it runs on the main thread and is bound to that lifecycle.
 */
package unnamed;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription;

public final class SubscriptionEventHandler implements SubscriptionResultCallback, PurchaseStateListener, ErrorViewListener, DialogStateObserver {
    public final FragmentSubscription fragment;

    public SubscriptionEventHandler(FragmentSubscription fragment) {
        this.fragment = fragment;
    }

    public void onSubscriptionResult(PaymentRequest result) {
        this.fragment.getTAG();
        result.toString();
        FragmentSubscription fragment = this.fragment;
        // The status refresh runs for every result; the "Done!" toast appears only when the
        // fragment is in debug mode.
        fragment.getViewModel().getLatestSubscriptionStatus();
        if (fragment.isDebug()) {
            fragment.shortToast("Done!");
        }
    }

    public void showDialog(ErrorResult2 errorResult) {
        // A SkippableResult with skip set returns before any dialog is considered.
        if (errorResult instanceof SkippableResult) {
            SkippableResult skippable = (SkippableResult) errorResult;
            if (skippable.skip) {
                this.fragment.getTAG();
                return;
            }
        }

        if ((errorResult instanceof MessageResult) || (errorResult instanceof NullLinkResult)) {
            // The title is the detail text for a MessageResult and the fixed "ERROR_NULL_LINK" for
            // a NullLinkResult.
            String title =
                    (errorResult instanceof MessageResult) ? ((MessageResult) errorResult).detail
                            : (errorResult instanceof NullLinkResult) ? "ERROR_NULL_LINK" : errorResult.message;
            this.fragment.getTAG();
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(this.fragment.getLifecycle());
            DispatcherType dispatcher = DispatcherProvider2.dispatcher;
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiBranchSuspendLambda(this.fragment, errorResult, title, null, 13));
        }
        else if (errorResult.dialogEnabled) {
            this.fragment.getTAG();
            "▓▓▓>>> show dialog ".concat(errorResult.getClass().getSimpleName());
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleKt.getCoroutineScope(this.fragment.getLifecycle());
            DispatcherType dispatcher = DispatcherProvider2.dispatcher;
            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBillsBlock(this.fragment, errorResult, null, 23));
        }
        else{
            this.fragment.getTAG();
            "▓▓▓>>> skip dialog ".concat(errorResult.getClass().getSimpleName());
        }
    }

    public void onErrorBackClicked() {
        // Back goes through the activity's back dispatcher, so registered back callbacks run just
        // as they do for a system back press.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public void onErrorRetryClicked() {
        this.fragment.getViewModel().retryPlans();
    }
}
