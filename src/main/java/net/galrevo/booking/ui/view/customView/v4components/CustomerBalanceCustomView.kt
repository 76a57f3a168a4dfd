/*
 * Shows a customer's balance as a title, an amount, a currency symbol and a status line, coloured
 * by the sign of the balance. Setting customerBalance runs setBalance, which picks one of four
 * states. Null shows a start message and hides the other three views. Positive and negative values
 * show the amount and the active book's currency symbol, in green or red. Zero hides the amount
 * and symbol and shows a larger status label. startText, when non-empty, rewrites the title and
 * status texts and turns them red. A later customerBalance assignment overwrites the title,
 * visibility and colours again, so the order in which callers set the two matters.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentSharedPartnersArchiveBinding
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat

import kotlin.math.abs

import net.galrevo.booking.utilModule.general.CurrencyHelper
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class CustomerBalanceCustomView: ConstraintLayout {
    /**
     * The value is handed unchanged to setBalance, so a null balance means "no data yet", not
     * zero.
     */
    var customerBalance: Long? = null
        set(value) {
            field = value
            setBalance(value)
            invalidate()
            requestLayout()
        }
    /**
     * Read only in the negative branch of setBalance, and only at the moment customerBalance is
     * assigned. Changing it afterwards does not redraw the view.
     */
    var ignoreCurrencyConversions: Boolean = false
    /**
     * A null or empty value leaves the view untouched. A non-empty value replaces the title and
     * status texts with fixed labels, hides the currency view and colours three views red.
     */
    var startText: String? = null
        set(value) {
            field = value
            if (value != null && value.isNotEmpty()) {
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.text = "مبلغ سفارش"
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.text = "تومان"
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.gone()
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.text = "تومان"
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                binding.customerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.red_text))
            }
        }
    /**
     * Assigned only when all four child views are found. setBalance and the startText setter both
     * depend on it.
     */
    lateinit var binding: FragmentSharedPartnersArchiveBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_shared_partners_archive, this, false)
        addView(view)
        // Look up every child view; the last id tried is reported if one is missing
        var id = R.id.customer_balance_custom_view_text_view
        val balanceValueTextView = ViewBindings.findChildViewById(view, R.id.customer_balance_custom_view_text_view) as TextView?
        if (balanceValueTextView != null) {
            id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view
            val balanceTitleTextView = ViewBindings.findChildViewById(view, R.id.customer_balance_custom_view_customer_balance_custom_view_text_view) as TextView?
            if (balanceTitleTextView != null) {
                id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_2
                val currencyTitleTextView = ViewBindings.findChildViewById(view, R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_2) as TextView?
                if (currencyTitleTextView != null) {
                    id = R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_3
                    val debtTitleTextView = ViewBindings.findChildViewById(view, R.id.customer_balance_custom_view_customer_balance_custom_view_text_view_3) as TextView?
                    if (debtTitleTextView != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val constraintLayout = view as ConstraintLayout
                        // Argument order must match FragmentSharedPartnersArchiveBinding's
                        // constructor. The amount view, found first, becomes
                        // customerBalanceCustomViewTextView, and the other three follow in the
                        // order they were looked up.
                        this.binding = FragmentSharedPartnersArchiveBinding(
                            constraintLayout,
                            balanceValueTextView,
                            balanceTitleTextView,
                            currencyTitleTextView,
                            debtTitleTextView
                        )
                        return
                    }
                }
            }
        }

        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Rewrites texts, colours and visibility on every call, so the result does not depend on the
     * previous balance, except for views that startText changed and this branch does not touch.
     */
    private fun setBalance(value: Long?) {
        // No balance: only the title stays visible, showing a fixed prompt in the normal text
        // colour.
        if (value == null) {
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.text = "حساب\u200cکتاب مطمئن و راحت را شروع کنید"
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_text_normal))
            binding.customerBalanceCustomViewTextView.gone()
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.gone()
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.gone()
        } else {
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.text = "مانده حساب"
            // Making all three views visible first undoes a previous null state before the
            // sign-specific styling runs.
            binding.customerBalanceCustomViewTextView.visible()
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.visible()
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.visible()
            // Resets the size that the zero branch raises to 20. Without this, a balance changing
            // from 0 to non-zero would keep the large status text.
            binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextSize(12f)
            // The active book id is read from shared preferences on each assignment and used as a
            // string key for its currency symbol. A switch of active book therefore shows up at
            // the next balance update.
            val bookId = SharedPreferencesSettingFile.getActiveBookFromSharePreference(context).toString()
            val currencySymbol = SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId, context)
            when {
                value > 0L -> {
                    binding.customerBalanceCustomViewTextView.visible()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.visible()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.setTextColor(ContextCompat.getColor(context, R.color.green_text))
                    binding.customerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.green_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.green_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextColor(ContextCompat.getColor(context, R.color.green_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.text = "بدهکار هستید"
                    // If getInstance returns null, the safe call yields null and the amount text
                    // becomes empty.
                    binding.customerBalanceCustomViewTextView.text = CurrencyHelper.getInstance()?.formatAmount(value)
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.text = currencySymbol
                }
                value < 0L -> {
                    binding.customerBalanceCustomViewTextView.visible()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.visible()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                    binding.customerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextColor(ContextCompat.getColor(context, R.color.red_text))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.text = "طلبکار هستید"

                    // With conversions ignored, the raw value is divided by 1000 using integer
                    // division before abs. For example, -1234567 / 1000 = -1234, abs gives 1234,
                    // and that is then digit-grouped. Any remainder below a thousand is dropped.
                    // Otherwise the signed value goes to formatAmount.
                    val outputText = if (ignoreCurrencyConversions){
                        StringUtils.separateDecimally(abs(value / 1000))
                    } else CurrencyHelper.getInstance()?.formatAmount(value)

                    binding.customerBalanceCustomViewTextView.text = outputText
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.text = currencySymbol
                }
                else -> {
                    binding.customerBalanceCustomViewTextView.gone()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView2.gone()
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.text = "تسویه"
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_text_normal))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextColor(ContextCompat.getColor(context, R.color.primary_text_normal))
                    binding.customerBalanceCustomViewCustomerBalanceCustomViewTextView3.setTextSize(20f)
                }
            }
        }
    }
}
