/*
 * Shows a customer's balance panel: a balance box, SMS, reminder and note buttons, a reminder
 * badge and a label that switches between a single cumulative box and split positive/negative
 * boxes. Each public property's setter writes straight into the matching child view, so every
 * setter depends on `binding`, which `bindViews` builds from `init`. Button clicks go through the
 * companion handlers, which cast `listener` to `CustomerFragmentListener` and act on its fragment.
 * The buttons get no click handlers until `listener` is assigned, while the mode label is wired
 * during construction.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.BottomSheetReminders
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isGreenAndBedehkar
import net.galrevo.booking.utilModule.general.isRedAndTalabkar
import net.galrevo.booking.utilModule.general.visible
import unnamed.CustomerFragmentListener
import unnamed.CustomerStatusListener
import unnamed.CustomerStatusViewBinding
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.ReminderSheetData

/**
 * The constructor requires a non-null AttributeSet, so the view is built from XML inflation and
 * reads its initial mode and currency from the `OverallStatusCustomView` styleable.
 */
class CustomerStatusView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    companion object {
        /**
         * Flips between the two modes by assigning `displayStatus`, whose setter swaps the visible
         * box and the label; the `view` argument is not used.
         */
        @JvmStatic
        fun toggleDisplayStatus(cusView: CustomerStatusView, view: View) {
            var currentStatus = cusView.displayStatus
            if (currentStatus == DisplayStatus.Cumulative) {
                cusView.displayStatus = DisplayStatus.Divided
            } else if (currentStatus == DisplayStatus.Divided) {
                cusView.displayStatus = DisplayStatus.Cumulative
            }
        }
        @JvmStatic
        fun onNoteClick(cusView: CustomerStatusView, view: View) {
            // When no listener is set the click does nothing; a listener that is not a
            // `CustomerFragmentListener` makes the cast throw ClassCastException.
            cusView.listener?.apply {
                val customerFragment = (this as CustomerFragmentListener).fragment
                val TAG = customerFragment.TAG
                customerFragment.goToNoteCreationFragment()
            }
        }
        @JvmStatic
        fun onReminderClick(cusView: CustomerStatusView, view: View) {
            // Builds the reminder sheet's data from the fragment's active partner, read from the
            // view model at click time, and shows the sheet on the fragment's child fragment
            // manager.
            cusView.listener?.apply {
                val customerFragment = (this as CustomerFragmentListener).fragment
                val tag = customerFragment.TAG
                val bundle = ReminderSheetData()
                bundle.title = ""
                val activePartner = customerFragment.customerViewModel.activePartnerMutableLivadata.value
                // A missing active partner yields an empty name, so the title is just the fixed
                // prefix.
                val partnerName = activePartner?.name ?: ""
                bundle.title = " یادآورهای $partnerName"
                bundle.partner = customerFragment.customerViewModel.activePartnerMutableLivadata.value
                bundle.listener = CustomerFragmentListener(customerFragment, 5)
                val bottomSheet = BottomSheetReminders(bundle, null)
                bottomSheet.show(customerFragment.childFragmentManager, null)
            }
        }
        @JvmStatic
        fun onSmsClick(cusView: CustomerStatusView, view: View) {
            cusView.listener?.apply {
                // Branches on the fragment's `partner.phone`, not on the view model's active
                // partner used by the reminder handler.
                val customerFragment= (this as CustomerFragmentListener).fragment
                val TAG = customerFragment.TAG
                // With no phone number, an explanatory dialog is shown instead of opening SMS.
                if (customerFragment.partner.phone.isNullOrBlank()) {
                    // Both dialog callbacks are empty, so neither dialog choice triggers further
                    // action from this view.
                    DialogHelper.showAskDialog(
                        customerFragment.promptHelper,
                        customerFragment.viewLifecycleOwner,
                        Dialog(customerFragment.requireActivity()),
                        " شماره تلفنی برای " + customerFragment.partner.name + " ثبت نشده است",
                        "هنگامی که از " + customerFragment.partner.name + " طلبکار شدید مانده حساب را یادآوری کنید",
                        "",
                        null,
                        object : DialogCallback {
                            override fun onApprove() {}
                            override fun onReject() {}
                        },
                        160
                    )
                } else {
                    // The show-sheet flag is set on the fragment before the SMS intent is
                    // launched.
                    customerFragment.setShowSmsSheet(true)
                    customerFragment.goToSmsIntent()
                }
            }
        }
    }

    lateinit var binding: CustomerStatusViewBinding
    /**
     * Each assignment re-attaches all three button click listeners. Assigning null leaves them
     * attached, but the handlers then skip their work through the `?.apply` null check.
     */
    var listener : CustomerStatusListener? = null
        set(value) {
            field = value
            binding.btnSms.setOnClickListener { onSmsClick(this, it) }
            binding.btnReminder.setOnClickListener { onReminderClick(this, it) }
            binding.btnNote.setOnClickListener { onNoteClick(this, it) }
        }

    /**
     * Every balance and label setter stores the value, updates a child view, then calls invalidate
     * and requestLayout so the new content is redrawn and remeasured.
     */
    var totalNegativeBalance: Long? = null
        set(value) {
            field = value
            setNegativeBalance(value)
            invalidate()
            requestLayout()
        }
    /**
     * Writes the same `singleSum` text view as `singleBoxSum`, so whichever of the two is assigned
     * last is what shows.
     */
    var totalNetBalance: Long? = null
        set(value) {
            field = value
            setTotalBalanceAddingDelimiter(value)
            invalidate()
            requestLayout()
        }

    var totalPositiveBalance: Long? = null
        set(value) {
            field = value
            setPositiveBalance(value)
            invalidate()
            requestLayout()
        }

    /**
     * Writes the split box's `negativeSum`, the same view `totalNegativeBalance` formats, so the
     * two overwrite each other; likewise `redBoxSum` and `totalPositiveBalance` share
     * `positiveSum`.
     */
    var greenBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.negativeSum.text = value
            invalidate()
            requestLayout()
        }

    var redBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.positiveSum.text = value
            invalidate()
            requestLayout()
        }

    /**
     * Initial values are stored only in the backing fields and are not pushed to the views; the
     * layout shows its own text until a setter runs.
     */
    var greenBoxStatus: SpannableString = SpannableString.valueOf(context.getString(R.string.i_owe))
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.greenStatus.text = value
            invalidate()
            requestLayout()
        }

    var singleBoxStatus: SpannableString = SpannableString.valueOf("وضعیت")
        set(value) {
            field = value
            binding.balanceBox.binding.singleBox.singleStatusLabel.text = value
            invalidate()
            requestLayout()
        }

    var singleBoxSum: SpannableString = SpannableString.valueOf("0")
        set(value) {
            field = value
            binding.balanceBox.binding.singleBox.singleSum.text = value
            invalidate()
            requestLayout()
        }

    var redBoxStatus: SpannableString = SpannableString.valueOf(context.getString(R.string.i_indept))
        set(value) {
            field = value
            binding.balanceBox.binding.splitBoxes.redStatus.text = value
            invalidate()
            requestLayout()
        }

    /**
     * Reading returns the bound button; assigning only stores into `btnReminderStored` and does
     * not replace the bound button.
     */
    var btnReminder: MaterialButton?
        get() = binding.btnReminder
        set(value) {
            btnReminderStored = value
        }
    private var btnReminderStored : MaterialButton? = null

    /**
     * Private, but the companion handlers can assign it; the setter re-runs `changeDisplayStatus`
     * on each assignment, including during construction.
     */
    private var displayStatus: DisplayStatus = DisplayStatus.Cumulative
        set(value) {
            field = value
            changeDisplayStatus(field)
            invalidate()
            requestLayout()
        }

    var btnSmsEnabled:Boolean = true
    set(value) {
        field = value
        binding.btnSms.isEnabled = field
        invalidate()
        requestLayout()
    }
    var btnNoteEnabled:Boolean = true
        set(value) {
            field = value
            binding.btnNote.isEnabled = field
            invalidate()
            requestLayout()
        }
    var btnReminderEnabled:Boolean = true
        set(value) {
            field = value
            binding.btnReminder.isEnabled = field
            invalidate()
            requestLayout()
        }

    /**
     * A null value skips the currency labels, so they keep their previous text.
     */
    var currencyText: String? = "ریال"
        set(value) {
            field = value
            field?.apply {
                setCurrencyString(this)
            }
            invalidate()
            requestLayout()
        }


    var hideDisplayStatus: Boolean = false
        set(value) {
            field = value
            if (field) {
                binding.tvDividedOrCumulative.visibility = View.GONE
            } else {
                binding.tvDividedOrCumulative.visibility = View.GONE
            }
            invalidate()
            requestLayout()
        }

    var btnReminderDrawable: Drawable? = null
        set(value) {
            field = value
            binding.btnReminder.icon = value
            invalidate()
            requestLayout()
        }

    /**
     * Hidden uses GONE, so the badge takes no space when not shown.
     */
    var btnReminderBadgeVisible: Boolean = false
        set(value) {
            field = value
            binding.ivReminderRedBadge.visibility = if (field) View.VISIBLE else View.GONE
            invalidate()
            requestLayout()
        }

    init {
        // This runs after all property initializers above it, so every backing field already holds
        // its default before `bindViews` triggers the setters.
        bindViews(context = context, attrs = attrs)
    }

    private fun bindViews(context: Context, attrs: AttributeSet) {
        // The root is inflated unattached and then added, so it becomes this layout's only child
        // with layout params generated against this RelativeLayout.
        val root: View = LayoutInflater.from(context).inflate(R.layout.item_customer_status_view, this, false)
        addView(root)
        // Each required child is looked up once; a missing ID throws through `missingView` so
        // construction fails instead of leaving `binding` partly filled.
        val balanceBox: BalanceBoxCustomView = root.findViewById<BalanceBoxCustomView>(R.id.balance_box_in_overall_view)
            ?: missingView(root, R.id.balance_box_in_overall_view)
        val btnNote: MaterialButton = root.findViewById<MaterialButton>(R.id.btn_note)
            ?: missingView(root, R.id.btn_note)
        val btnReminder: MaterialButton = root.findViewById<MaterialButton>(R.id.btn_reminder)
            ?: missingView(root, R.id.btn_reminder)
        val btnSms: MaterialButton = root.findViewById<MaterialButton>(R.id.btn_sms)
            ?: missingView(root, R.id.btn_sms)
        val ivReminderRedBadge: ImageView = root.findViewById<ImageView>(R.id.iv_reminder_red_badge)
            ?: missingView(root, R.id.iv_reminder_red_badge)
        val overallStatusComposeView: ComposeView = root.findViewById<ComposeView>(R.id.overall_status_compose_view)
            ?: missingView(root, R.id.overall_status_compose_view)
        val tvDividedOrCumulative: TextView = root.findViewById<TextView>(R.id.tv_divided_or_cumulative)
            ?: missingView(root, R.id.tv_divided_or_cumulative)


        binding = CustomerStatusViewBinding(
            balanceBox, btnNote,btnReminder, btnSms, ivReminderRedBadge, overallStatusComposeView, tvDividedOrCumulative
        )

        // Attributes are read only after `binding` exists, because assigning `displayStatus`,
        // `currencyText` and `hideDisplayStatus` below runs setters that touch the views.
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverallStatusCustomView)
        var order = typedArray.getInt(R.styleable.OverallStatusCustomView_displayStatus,-1)
        // A missing attribute falls back to -1, which selects Cumulative.
        displayStatus = if (order < 0) {
            DisplayStatus.Cumulative
        } else {
            // The attribute value is used as an enum ordinal: 0 gives Cumulative and 1 gives
            // Divided; any value of 2 or more throws ArrayIndexOutOfBoundsException.
            DisplayStatus.values()[order]
        }
        // An absent attribute gives null, which the setter accepts without touching the labels.
        currencyText = typedArray.getString(R.styleable.OverallStatusCustomView_currencyText)
        hideDisplayStatus = typedArray.getBoolean(R.styleable.OverallStatusCustomView_hideDisplayStatus, false)
        // The TypedArray is recycled only after all three attributes are read, since values cannot
        // be read from it once recycled.
        typedArray.recycle()

        binding.tvDividedOrCumulative.setOnClickListener { toggleDisplayStatus(this, it) }

    }

    // Fails the layout binding when a required child view is absent
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The label shows the target of the next tap: in Cumulative it shows the divided text with a
     * left arrow, in Divided the remaining-balance text with a right arrow. Only one of the two
     * boxes is visible at a time.
     */
    private fun changeDisplayStatus(displayStatus: DisplayStatus) {
        when(displayStatus) {

            DisplayStatus.Cumulative -> {
                binding.tvDividedOrCumulative.text = context.getString(R.string.divided)
                binding.tvDividedOrCumulative.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_primary_300), null)
                binding.balanceBox.binding.singleBox.singleLayout.visible()
                binding.balanceBox.binding.splitBoxes.splitLayout.gone()
            }

            DisplayStatus.Divided -> {
                binding.tvDividedOrCumulative.text = context.getString(R.string.remaining_balance)
                binding.tvDividedOrCumulative.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.ic_right_arrow_primary_300), null)
                binding.balanceBox.binding.singleBox.singleLayout.gone()
                binding.balanceBox.binding.splitBoxes.splitLayout.visible()
            }
        }
    }

    /**
     * One currency string goes to all three currency labels, single and split, whichever mode is
     * showing.
     */
    private fun setCurrencyString(currencyString: String) {
        binding.balanceBox.binding.singleBox.singleCurrency.text = currencyString
        binding.balanceBox.binding.splitBoxes.negativeCurrency.text = currencyString
        binding.balanceBox.binding.splitBoxes.positiveCurrency.text = currencyString
    }

    /**
     * Null shows the no-price placeholder and hides the currency label; any number, including zero
     * or negative, is formatted by `CurrencyHelp` and the currency is shown again.
     */
    private fun setNegativeBalance(negativeBalance : Long?) {
        if (negativeBalance == null) {
            binding.balanceBox.binding.splitBoxes.negativeSum.text = context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.negativeCurrency.gone()
        } else {
            binding.balanceBox.binding.splitBoxes.negativeSum.text =  CurrencyHelp.toBookCurrencyDelimited(negativeBalance)
            binding.balanceBox.binding.splitBoxes.negativeCurrency.visible()
        }
    }
    private fun setPositiveBalance(value: Long?) {
        if (value == null) {
            binding.balanceBox.binding.splitBoxes.positiveSum.text = context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.splitBoxes.positiveCurrency.gone()
        } else {
            binding.balanceBox.binding.splitBoxes.positiveSum.text = CurrencyHelp.toBookCurrencyDelimited(value)
            binding.balanceBox.binding.splitBoxes.positiveCurrency.visible()
        }
    }
    /**
     * Null shows the placeholder and hides both the currency and the status text, and the early
     * return skips the color checks.
     */
    private fun setTotalBalanceAddingDelimiter(totalBalance: Long?) {
        if (totalBalance == null) {
            binding.balanceBox.binding.singleBox.singleSum.text = context.getString(R.string.no_price_registered)
            binding.balanceBox.binding.singleBox.singleCurrency.gone()
            binding.balanceBox.binding.singleBox.singleStatusText.gone()
            return
        } else {
            binding.balanceBox.binding.singleBox.singleSum.text = CurrencyHelp.toBookCurrencyDelimited(totalBalance)
            binding.balanceBox.binding.singleBox.singleCurrency.visible()
            binding.balanceBox.binding.singleBox.singleStatusText.visible()
            // Green with the owe text or red with the indebted text is chosen by the two Long
            // extension checks, tested in that order.
            if (totalBalance.isGreenAndBedehkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                binding.balanceBox.binding.singleBox.singleStatusText.text = context.getString(R.string.i_owe)
            } else if (totalBalance.isRedAndTalabkar()) {
                binding.balanceBox.binding.singleBox.singleStatusText.text = context.getString(R.string.i_indept)
                binding.balanceBox.binding.singleBox.singleStatusText.setTextColor(ContextCompat.getColor(context, R.color.red_500))
            } else if (totalBalance == 0L){
                binding.balanceBox.binding.singleBox.singleSum.text = context.getString(R.string.settled)
                binding.balanceBox.binding.singleBox.singleCurrency.gone()
                binding.balanceBox.binding.singleBox.singleStatusText.gone()
            }
        }
    }

    /**
     * Declaration order matters: the `displayStatus` XML attribute is mapped by ordinal, so
     * reordering or inserting entries changes which mode each attribute value selects.
     */
    enum class DisplayStatus {
        Cumulative,
        Divided
    }

}
