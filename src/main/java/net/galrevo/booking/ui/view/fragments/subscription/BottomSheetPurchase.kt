/*
 * Shows a full-height invoice for one subscription plan: user name and phone, monthly and total
 * price, discount, amount to pay and the covered date range. Instances are made through the nested
 * Builder, whose plan, config and listener are read into private fields at construction.
 * onCreateDialog opens the sheet expanded to screen height, onCreateView inflates the binding, and
 * onViewCreated fills in every field. The period starts now when there is no active subscription,
 * and at the current expiry otherwise. Tapping pay hands the plan to the listener and closes the
 * dialog.
 */
package net.galrevo.booking.ui.view.fragments.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.LocalDateTime
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentBottomSheetBillEditorFragmentBinding
import net.galrevo.booking.entities.Plan
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.PurchaseListener
import unnamed.SubscriptionWithLatestPlan
import unnamed.formatDate
import unnamed.shiftDateByMonths
import unnamed.toLocalDateTime

class BottomSheetPurchase(builder: Builder) : BaseBottomSheetFragment() {

    private val plan: Plan? = builder.plan
    private val config: SubscriptionWithLatestPlan? = builder.config
    private val listener: PurchaseListener? = builder.listener
    private lateinit var binding: FragmentBottomSheetBillEditorFragmentBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireActivity(), theme)

        // Open the sheet fully expanded at screen height once it is shown
        bottomSheetDialog.setOnShowListener {
            // The fragment's dialog here is the bottomSheetDialog that this method returns.
            dialog?.let { currentDialog ->
                val sheetDialog = currentDialog as BottomSheetDialog
                val bottomSheet = sheetDialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                bottomSheet?.let {
                    // Peek height and the sheet's layout height are both set to the screen height
                    // in pixels, so the collapsed and expanded sizes match. On a 2400 px display,
                    // both are 2400.
                    val parentHeight = resources.displayMetrics.heightPixels
                    BottomSheetBehavior.from(it).apply {
                        peekHeight = parentHeight
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    it.layoutParams.height = parentHeight
                }
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetBillEditorFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Months are counted as whole 30-day blocks using integer division. For example, 90 days
        // gives 3 and 45 days gives 1, while a missing plan or fewer than 30 days gives 0.
        val planDurationMonth = (plan?.durationDays ?: 0) / 30
        val now = LocalDateTime.now()


        // This is true only when config exists and isLimited is false, so a null config is treated
        // as having no active subscription.
        val hasActiveSubscription = config?.isLimited == false

        TAG

        val startDateStr: String
        val endDateStr: String

        if (!hasActiveSubscription) {
            binding.tvTitle.text = getString(R.string.buy_premium_plan_label)

            val startedAt = now
            // With no active subscription, the new period runs from today, for example from today
            // to three months later for a 90-day plan.
            val endedAt = now.shiftDateByMonths(planDurationMonth)

            startDateStr = startedAt.formatDate()
            endDateStr = endedAt.formatDate()

        } else {
            binding.tvTitle.text = getString(R.string.special_subscription_renewal)

            // The expiry is stored in seconds and is multiplied to milliseconds for
            // toLocalDateTime. For example, 1,700,000,000 s becomes 1,700,000,000,000 ms, and a
            // null expiry gives 0.
            val currentExpireInMs = (config?.expirationDateInSeconds ?: 0L) * 1000L
            val currentExpiredDate = currentExpireInMs.toLocalDateTime()

            // A renewal adds the plan's months after the current expiry instead of starting today.
            val startedAt = currentExpiredDate
            val endedAt = currentExpiredDate.shiftDateByMonths(planDurationMonth)

            startDateStr = startedAt.formatDate()
            endDateStr = endedAt.formatDate()
        }

        binding.name.text = "نام: \n %s".format(
            Locale.US,
            SharedPreferencesSettingFile.getUserName(requireActivity())
        )
        // A leading +98 country prefix is replaced with 0 before display.
        val phoneNumber = SharedPreferencesSettingFile.getphone(requireActivity())?.replace("+98", "0")
        binding.phone.text = "شماره موبایل: \n %s".format(
            Locale.US,
            phoneNumber
        )

        // Formatting with Locale.US keeps the numbers in Latin digits inside the Persian text.
        binding.itemSubscrFactorPrice.desc.text = "اشتراک %d ماهه ویژه".format(Locale.US, planDurationMonth)


        // The monthly price is the pre-discount price divided by the whole months. For example,
        // 900000 over 3 months gives 300000.
        val pricePerMonth = plan?.priceBeforeDiscount?.let { it/planDurationMonth }
        binding.itemSubscrFactorPrice.perMonth.text = "%s تومان".format(Locale.US, StringUtils.get3Digits(pricePerMonth.toString()))

        binding.itemSubscrFactorPrice.totalPrice.text = "%s تومان".format(Locale.US, StringUtils.get3Digits(plan?.priceBeforeDiscount.toString()))
        binding.itemSubscrFactorPrice.months.text = "%d".format(Locale.US, planDurationMonth)


        // The discount is the pre-discount price minus the charged price, for example 900000 −
        // 750000 = 150000. plan is a val, so plan.price reads the same non-null plan.
        val priceDiscount = plan?.priceBeforeDiscount?.minus( plan.price)
        binding.discount.text = "%s تومان".format(Locale.US, StringUtils.get3Digits(priceDiscount.toString()))


        binding.totalPay.text = "%s تومان".format(Locale.US, StringUtils.get3Digits(plan?.price.toString()))


        binding.descDays.text = "از تاریخ %s تا %s ".format(Locale.US, startDateStr, endDateStr)


        binding.payBtn.setOnClickListener {

            // The listener gets the plan before the dialog closes. With no listener, the dialog
            // still closes.
            listener?.goToPayment(plan)
            dialog?.dismiss()


        }

    }

    /**
     * Each setter returns the builder for chaining, and the private setters mean only these
     * methods can change the fields. setConfig accepts null while setPlan and setListener do not,
     * yet build requires none of them to have been called.
     */
    class Builder {
        var plan: Plan? = null
            private set
        var config: SubscriptionWithLatestPlan? =  null
            private set
        var listener: PurchaseListener? =  null
            private set

        fun setPlan(plan: Plan) = apply {
            this.plan = plan
        }

        fun setConfig(config: SubscriptionWithLatestPlan?) = apply {
            this.config = config
        }

        fun setListener(listener: PurchaseListener) = apply {
            this.listener = listener
        }

        fun build() = BottomSheetPurchase(this)
    }

}
