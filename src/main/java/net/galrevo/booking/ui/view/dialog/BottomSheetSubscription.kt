/*
 * Shows a bottom-sheet invoice for one subscription plan and starts its purchase. The sheet is set
 * up through its nested Builder, and each setting is copied into a field once, when the sheet is
 * built. onCreateView looks up the layout's views and wraps them in a binding. onViewCreated fills
 * the name, phone, price, discount and date-range texts, and it routes pay-button clicks to the
 * companion's onPayButtonClick. That method picks a payment route from marketAvailability, and
 * purchase results come back through a PurchaseCallback into goToPurchaseBottomSheet, which
 * restores the button and either dismisses the sheet or offers a help dialog.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import billing.PurchaseCallback
import billing.PurchaseInfo
import billing.PurchaseResult
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.galrevo.booking.databinding.ItemSubscrFactorPriceBinding
import net.galrevo.booking.databinding.FragmentBottomSheetBillEditorFragmentBinding
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import hivatec.ir.hivatectools.views.HivaButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SubscriptionPlan
import net.galrevo.booking.R
import net.galrevo.booking.ui.viewModel.MarketAvailability
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.DialogHelper
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.general.StringUtils
import unnamed.ErrorDialogListener
import java.util.Calendar

/**
 * Takes every setting from the Builder at construction. Changing the Builder afterwards does not
 * affect a sheet that is already built.
 */
class BottomSheetSubscription(
    builder: Builder,
) : BaseBottomSheetFragment() {

    /**
     * May be null. In that case the sku, the prices and the month count fall back as each use site
     * below shows.
     */
    private val plan = builder.getPlan()

    /**
     * Time in milliseconds that a renewal period starts from, used only when the user is not
     * limited. The Builder's default is 0.
     */
    private val expirationTime = builder.getExpirationTime()

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentBottomSheetBillEditorFragmentBinding

    private val marketAvailability = builder.getMarketAvailability()

    private val listener = builder.getListener()


    /**
     * When true, startPurchaseFlowFromBazaarOrMyket returns without asking the listener to start a
     * purchase.
     */
    private val asyncStatus = builder.getAsyncStatus()

    // Handles failures of the purchase coroutines on the main dispatcher
    val purchaseFailureHandler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(main) {
            dismiss()
        }
    }

    companion object {
        /**
         * Checks the branches in order: market purchase first, then direct payment, then an error
         * message. If none of them holds, the click does nothing.
         */
        fun onPayButtonClick(bottomSheet: BottomSheetSubscription, view: View) {
            with(bottomSheet) {
                TAG
                marketAvailability.toString()
                when {
                    marketAvailability.isMarketAvailable -> {
                        val desiredSku = plan?.sku ?: ""
                        // Shows the loading overlay and locks the button for the whole market
                        // flow. Each exit path below undoes this.
                        binding.clLoading.visible()
                        binding.payBtn.isEnabled = false
                        binding.payBtn.showLoading()
                        TAG
                        "desiredSku: $desiredSku"
                        try {
                            // The callback may arrive off the main thread. It launches a
                            // coroutine, and goToPurchaseBottomSheet switches to main before it
                            // touches views.
                            startPurchaseFlowFromBazaarOrMyket(
                                desiredSku,
                                object : PurchaseCallback {
                                    override fun onPurchaseFinished(
                                        result: PurchaseResult,
                                        info: PurchaseInfo?,
                                    ) {
                                        lifecycleScope.launch {
                                            goToPurchaseBottomSheet(result, info, desiredSku)
                                        }
                                    }
                                }
                            )
                        } catch (e: NullPointerException) {
                            // A NullPointerException while starting the purchase counts as a
                            // failed purchase. The UI is restored, the listener gets false and the
                            // sheet closes.
                            binding.clLoading.gone()
                            binding.payBtn.hideLoading()
                            binding.payBtn.isEnabled = true
                            TAG
                            listener?.onSubscriptionPurchaseAndroid(false)
                            dismiss()
                        } catch (e: Exception) {
                            binding.clLoading.gone()
                            binding.payBtn.isEnabled = true
                            binding.payBtn.hideLoading()
                            TAG
                            e.message
                            e.toString()

                            // Any other failure falls back to the listener's own pay flow. It
                            // fetches the plan list on a background dispatcher and passes on the
                            // entry whose id matches this sheet's plan.
                            lifecycleScope.launch(Dispatchers.Default) {

                                val list = listener?.getPlans()
                                listener?.let { listener ->
                                    // Fall back to the matching plan from the fresh list
                                    val selectedPlan = list?.first { it.id == bottomSheet.plan?.id }
                                    listener.onPayClick(selectedPlan, binding.payBtn)
                                }

                            }
                        }
                    }

                    // Without a market, direct payment hands the current plan and the button
                    // straight to the listener.
                    marketAvailability.isDirectPaymentAvailable -> {
                        listener?.onPayClick(plan, binding.payBtn)
                    }

                    // Shows the availability error and then closes this sheet. The error dialog is
                    // built on the activity, so it stays after the sheet is dismissed.
                    marketAvailability.errorMessage != null -> {
                        showExceptionDialog()
                        dismiss()
                    }


                }
            }
        }

    }


    init {
        TAG
        val asyncStatus = this.asyncStatus
        "(Init) --asyncStatus: $asyncStatus"
    }

    /**
     * Stretches the sheet container to MATCH_PARENT so the expanded state fills the screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The container only exists once the dialog is shown, so its height and state are set in the
     * show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity(), theme)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                // Opens fully expanded instead of at the behavior's peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Builds the binding by hand from findViewById lookups instead of inflating through the
     * binding class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view =
            inflater.inflate(
                R.layout.fragment_bottom_sheet__bill_editor_fragment,
                container,
                false
            )

        // Every required view must exist, otherwise fail with the missing view's resource name
        val clLoading = view.findViewById<ConstraintLayout>(R.id.cl_loading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_loading))

        val discount = view.findViewById<TextView>(R.id.descDays)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descDays))
        val discountPercent = view.findViewById<TextView>(R.id.discount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discount))

        val includePrice = view.findViewById<View>(R.id.item_subscr_factor_price)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_subscr_factor_price))

        val desc = includePrice.findViewById<TextView>(R.id.desc)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.desc))
        val descLayout = includePrice.findViewById<LinearLayout>(R.id.descLayout)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.descLayout))

        val months = includePrice.findViewById<TextView>(R.id.months)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.months))
        val monthsLayout = includePrice.findViewById<LinearLayout>(R.id.monthsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.monthsLayout))

        val multiplication = includePrice.findViewById<TextView>(R.id.multiplication)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.multiplication))

        val perMonths= includePrice.findViewById<TextView>(R.id.perMonth)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.perMonth))
        val perMonthsLayout = includePrice.findViewById<LinearLayout>(R.id.perMonthsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.perMonthsLayout))

        val totalPrice = includePrice.findViewById<TextView>(R.id.totalPrice)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.totalPrice))
        val totalPriceLayout = includePrice.findViewById<LinearLayout>(R.id.totalPriceLayout)
            ?: throw NullPointerException("Missing required view with ID: " + includePrice.resources.getResourceName(R.id.totalPriceLayout))

        // The price block's root is cast to RelativeLayout. A different root type in the included
        // layout would throw ClassCastException.
        val includePriceStyle = ItemSubscrFactorPriceBinding(
            includePrice as RelativeLayout,
            desc,
            descLayout,
            months,
            monthsLayout,
            multiplication,
            perMonths,
            perMonthsLayout,
            totalPrice,
            totalPriceLayout
        )

            val name = view.findViewById<TextView>(R.id.name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.name))
        val pricePayBtn = view.findViewById<HivaButton>(R.id.pay_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pay_btn))
        val phone = view.findViewById<TextView>(R.id.phone)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.phone))
        val totalPay = view.findViewById<TextView>(R.id.totalPay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.totalPay))
        val textView = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))

        // The inflated root is cast to ConstraintLayout, so the top-level layout must keep that
        // type.
        binding =
            FragmentBottomSheetBillEditorFragmentBinding(
                view as ConstraintLayout,
                clLoading,
                discount,
                discountPercent,
                includePriceStyle,
                name,
                pricePayBtn,
                phone,
                totalPay,
                textView
            )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Integer division of the plan's days into 30-day months. For example, 95 days gives 3 and
        // 29 days gives 0. A null plan also gives 0.
        val months = plan?.durationDays?.div(30) ?: 0
        val dateEditor = PersianCalendar(System.currentTimeMillis())


        val dateStart: String
        val dateEnd: String
        // A limited user buys a period that starts now. Anyone else renews from expirationTime, so
        // the new period follows the current one.
        if (SharedPreferencesSettingFile.getIsLimited(requireActivity())) {
            binding.tvTitle.text = getString(R.string.buy_premium_plan_label)

            val date = PersianCalendar(System.currentTimeMillis())
            dateStart = date.persianShortDate

            // Moves dateEditor, which was also created from the current time, forward by the month
            // count. For example, 3 months from now gives the end date.
            dateEditor.add(Calendar.MONTH, months)
            dateEnd = dateEditor.persianShortDate
        } else {
            binding.tvTitle.text = getString(R.string.special_subscription_renewal)

            val date = PersianCalendar(expirationTime)
            dateStart = date.persianShortDate

            // Moves the same calendar forward, so dateEnd is exactly months after expirationTime
            // in the Persian calendar.
            date.add(Calendar.MONTH, months)
            dateEnd = date.persianShortDate
        }


        val valName = "نام: \n ${SharedPreferencesSettingFile.getUserName(requireActivity())}"
        binding.name.text = valName

        // Every "+98" in the stored phone becomes "0", so "+98XXXXXXXXXX" is shown as
        // "0XXXXXXXXXX".
        val valPhone = "شماره موبایل: \n ${SharedPreferencesSettingFile.getphone(requireActivity())?.replace("+98", "0")}"
        binding.phone.text = valPhone

        val monthSubscript = "اشتراک $months ماهه ویژه"
        (binding.itemSubscrFactorPrice.desc as TextView).text = monthSubscript


        // Per-month price is the plan price divided by the month count. For example, a price of
        // 300000 over 3 months gives 100000, formatted with separators.
        val pricePerMonth =
            "${StringUtils.getDecimalSeparated(plan?.price?.div(months).toString())} تومان"
        (binding.itemSubscrFactorPrice.perMonth as TextView).text = pricePerMonth


        val totalOriginalPrice =
                "${StringUtils.getDecimalSeparated(plan?.price.toString())} تومان"
        (binding.itemSubscrFactorPrice.totalPrice as TextView).text = totalOriginalPrice


        (binding.itemSubscrFactorPrice.months as TextView).text = "$months"


        // The discount is the list price minus the final price. For example, 300000 − 240000 gives
        // 60000.
        val totalDiscount = "${StringUtils.getDecimalSeparated(plan?.let { it.price - it.finalPrice }.toString())} تومان"
        binding.discount.text = totalDiscount
        val totalPay =
                "${StringUtils.getDecimalSeparated(plan?.finalPrice.toString())} تومان"
        binding.totalPay.text = totalPay

        // Shows the period computed in the branch above, from dateStart to dateEnd.
        val dateRange = "از تاریخ $dateStart تا $dateEnd "
        binding.descDays.text = dateRange



    // Delegates to the companion method with this sheet, so all payment routing lives in one
    // place.
    binding.payBtn.setOnClickListener {
            val view = it
            onPayButtonClick(
                this,
                view
            )
        }
    }


    /**
     * Sends an explicit intent to a permission-editor activity in another package, passing a
     * package name as an extra.
     */
    private fun goToMarketPermissionsDetails() {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", "ir.mservices.market")

        // On devices without that activity, startActivity throws. The exception is caught and a
        // short toast is shown instead.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireActivity(), "اشکال در بازکردن تنظیمات فروشگاه", Toast.LENGTH_SHORT)
                .show()
        }


    }

    /**
     * Called from the purchase callback's coroutine. It undoes the loading state set in
     * onPayButtonClick, then closes the sheet on success or shows the help dialog on failure.
     */
    suspend fun goToPurchaseBottomSheet(
        result: PurchaseResult,
        info: PurchaseInfo?,
        sku: String,
    ) {
        // View updates and dismiss() must run on the main thread, whatever thread the callback
        // used.
        withContext(main) {

            binding.clLoading.gone()
            binding.payBtn.hideLoading()
            binding.payBtn.isEnabled = true

            if (result.isSuccess) {
                dismiss()
            } else {
                showCancelDialogForXiaomiDevices()
            }


        }


    }

    /**
     * Two-button error dialog shown after an unsuccessful purchase. It is hosted in this sheet's
     * childFragmentManager.
     */
    fun showCancelDialogForXiaomiDevices() {
        val dialog = DialogShowError(
            icon = R.drawable.ic_support_agent___primary,
            title = "در خرید اشتراک مشکل داشتید؟",
            desc = "در تنظیمات مایکت در قسمت سایر مجوزها، مجوز \n'نمایش پنجره\u200cهای بازشو هنگام اجرا در پس زمینه'\n را فعال کنید'",
            showsSecondButton = true,
            primaryButtonText = "برو به تنظیمات مایکت",
            secondaryButtonText = "منصرف شدم",
        )
        // The primary button opens the permission settings and then calls dismiss(). The secondary
        // button only calls dismiss().
        dialog.listenr = object : ErrorDialogListener {
            override fun onErrorRetryClicked() {
                goToMarketPermissionsDetails()
                dismiss()
            }

            override fun onErrorBackClicked() {
                dismiss()
            }
        }
        dialog.show(childFragmentManager, dialog.tag)

    }


    /**
     * Shows marketAvailability's error, or a generic message when it is null. The click listener
     * is empty, so the OK button only closes the dialog.
     */
    private fun showExceptionDialog() {
        val masterFile = DialogHelper(requireActivity())
        masterFile.showDialog(
            Dialog(requireActivity()),
            "خطا",
            marketAvailability.errorMessage
                ?: "خطای ناشناخته",
            getString(R.string.ok),
            "",
            View.OnClickListener {
                // Nothing to do, the dialog only informs the user
            }
        )
    }


    /**
     * Passes the sku and callback to this.listener. The listener's startPurchase is what actually
     * talks to the store.
     */
    private fun startPurchaseFlowFromBazaarOrMyket(
        desiredSku: String,
        listener: PurchaseCallback
    ) {
        TAG
        if (asyncStatus) return
        // The payload is the user hash followed by the current milliseconds. For example, hash
        // "ab" at 1700000000000 gives "ab1700000000000", so repeated purchases carry different
        // payloads.
        val devPayLoad =
            SharedPreferencesSettingFile.getUserHash(requireActivity()) + System.currentTimeMillis()
        this.listener?.startPurchase(
            desiredSku,
            listener,
            devPayLoad
        )
    }


    /**
     * Calls super first, then forwards the result to the listener so the purchase flow it started
     * can finish.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listener?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Fluent setup for the sheet. Unset values stay at their defaults: false, 0, null listener,
     * null plan and an empty MarketAvailability().
     */
    class Builder {
        private var asyncStatus: Boolean = false

        private var expirationTime: Long = 0

        private var listener: SubscriptionSheetListener? = null

        private var plan: SubscriptionPlan? = null

        private var marketAvailability: MarketAvailability = MarketAvailability()

        /**
         * Passes the builder itself, and the constructor reads each value once through the getters
         * below.
         */
        fun build(): BottomSheetSubscription {
            return BottomSheetSubscription(this)
        }

        fun getAsyncStatus(): Boolean {
            return asyncStatus
        }

        fun getExpirationTime(): Long {
            return expirationTime
        }

        fun getListener(): SubscriptionSheetListener? {
            return listener
        }

        fun getMarketAvailability(): MarketAvailability {
            return marketAvailability
        }

        fun getPlan(): SubscriptionPlan? {
            return plan
        }

        /**
         * Each setter returns this so that calls can be chained before build().
         */
        fun setAsyncStatus(asyncStatus: Boolean): Builder {
            this.asyncStatus = asyncStatus
            return this
        }

        fun setExpirationTime(expirationTime: Long): Builder {
            this.expirationTime = expirationTime
            return this
        }

        fun setListener(listener: SubscriptionSheetListener): Builder {
            this.listener = listener
            return this
        }

        fun setMarketAvailability(marketAvailability: MarketAvailability): Builder {
            this.marketAvailability = marketAvailability
            return this
        }

        fun setPlan(plan: SubscriptionPlan): Builder {
            this.plan = plan
            return this
        }
    }


}
