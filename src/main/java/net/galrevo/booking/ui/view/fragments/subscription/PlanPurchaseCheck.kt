/*
 * Decides, for the plan selected in a FragmentSubscription, whether to open the purchase invoice
 * sheet or a quota error dialog. check suspends until the view model's quotaState emits a non-null
 * value, then asks canPurchaseSelectedPlan. If the purchase is allowed, it builds a
 * BottomSheetPurchase from the current plan, subscription status and purchase listener. Otherwise
 * it shows the quota's maximum days in an error dialog. Both dialogs attach to the subscription
 * fragment's child fragment manager.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import kotlinx.coroutines.flow.first
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.DialogShowError

class PlanPurchaseCheck(
        private val subscription  : FragmentSubscription

) {



    suspend fun check() {

        // Wait for the quota state before deciding whether the plan may be bought
        val quotaState = subscription.viewModel.quotaState.first { it != null }

        if (subscription.viewModel.canPurchaseSelectedPlan()) {

            val builder = BottomSheetPurchase.Builder()

            val currentPlan = subscription.viewModel.getCurrentPlan()
            // The !! throws if getCurrentPlan returns null, because setPlan takes a non-null Plan.
            builder.setPlan(currentPlan!!)
                .setConfig(subscription.viewModel.subscriptionStatus)
                .setListener(subscription.purchaseListener)
                .build()
                .show(subscription.childFragmentManager, null)
        } else {

            // The limit comes from the state captured before the check, not from a later emission.
            val maxQuotaDays = quotaState?.subscription?.max
            val message = " متأسفانه با خرید این اشتراک، "+"از سقف مجاز $maxQuotaDays روز عبور خواهید کرد. لطفاً اشتراکی را انتخاب کنید که مجموع روزهای اشتراک شما از این مقدار بیشتر نشود."

            val dialog = DialogShowError(
                null,
                "محدودیت اشتراک",
                message,
                false,
                subscription.getString(R.string.understood),
                null,
                null,
                null,
                true
            )
            dialog.show(subscription.childFragmentManager, dialog.tag)
        }
    }
}
