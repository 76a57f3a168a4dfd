/*
 * Displays an inventory quantity with its unit and, once a latest purchase price is known, the
 * stock's total value, computed as quantity times that price. Setting stockNumber or
 * latestBuyPriceInToman reruns updateViews. updateViews rewrites only the parts whose inputs are
 * non-null and leaves the rest as they were. The stockNumber setter also hides the value line when
 * the quantity is zero or negative. unit writes only the unit text. Every setter needs the
 * binding, which the constructor either assigns or fails with an exception.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentSucessBinding
import androidx.viewbinding.ViewBindings

import java.math.BigDecimal

import net.galrevo.booking.App
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

class InventoryStockView: ConstraintLayout {
    /**
     * updateViews runs before the visibility check. A null value leaves both the texts and the
     * value line's visibility unchanged.
     */
    var stockNumber: BigDecimal? = null
        set(value) {
            field = value
            updateViews()
            // compareTo is used because BigDecimal equality counts scale, so 0.00 is not equal to
            // 0 but compares as 0. For example, 0 and -3 hide the value line, and 2.5 shows it.
            if (value != null && (value.compareTo(BigDecimal.ZERO) == 0 || value < BigDecimal.ZERO)) binding.inventoryStockViewInventoryStockViewTextView2.gone()
            else if (value != null) binding.inventoryStockViewInventoryStockViewTextView2.visible()

            invalidate()
            requestLayout()
        }
    /**
     * A value of 0 shows a prompt in the value line. Any other value is multiplied by stockNumber,
     * but only while stockNumber is non-null.
     */
    var latestBuyPriceInToman: Long? = null
        set(value) {
            field = value
            updateViews()
            invalidate()
            requestLayout()
        }
    /**
     * The initializer sets the field directly without running the setter, so the unit view shows
     * the layout's own text until unit is assigned.
     */
    var unit: String = "عدد"
        set(value) {
            field = value
            binding.inventoryStockViewInventoryStockViewTextView3.text = field
            invalidate()
            requestLayout()
        }

    /**
     * Built by bind only after the manual lookups below have confirmed that all four ids exist.
     */
    lateinit var binding: FragmentSucessBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_sucess, this, false)
        addView(view)

        // Look up every child view; the last id tried is reported if one is missing
        var id = R.id.inventory_stock_view_text_view
        val statusTextView = ViewBindings.findChildViewById(view, R.id.inventory_stock_view_text_view) as TextView?
        if (statusTextView != null) {
            id = R.id.inventory_stock_view_inventory_stock_view_text_view
            val balanceValueTextView = ViewBindings.findChildViewById(view, R.id.inventory_stock_view_inventory_stock_view_text_view) as TextView?
            if (balanceValueTextView != null) {
                id = R.id.inventory_stock_view_inventory_stock_view_text_view_2
                val totalValueTextView = ViewBindings.findChildViewById(view, R.id.inventory_stock_view_inventory_stock_view_text_view_2) as TextView?
                if (totalValueTextView != null) {
                    id = R.id.inventory_stock_view_inventory_stock_view_text_view_3
                    val unitTextView = ViewBindings.findChildViewById(view, R.id.inventory_stock_view_inventory_stock_view_text_view_3) as TextView?
                    if (unitTextView != null) {
                        val constraintLayout = view as ConstraintLayout
                        this.binding = FragmentSucessBinding.bind(view)
                        return
                    }
                }
            }
        }

        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Colours are read through App.getAppContext()!!, so this throws if the application context is
     * not yet available.
     */
    fun updateViews() {
        var fontColor: Int? = null

        // With no quantity, the status, amount and unit views keep their current text and colour.
        if (stockNumber != null) {
            // Zero is tested first and shown as a word rather than digits. The less-than branch
            // would not catch it, and the default branch would print it as a number.
            val isZero = stockNumber!!.compareTo(BigDecimal.ZERO) == 0

            when {
                isZero -> {
                    binding.inventoryStockViewInventoryStockViewTextView.text = "صفر"
                    binding.inventoryStockViewTextView.text = "موجودی"
                    fontColor = App.getAppContext()!!.resources.getColor(R.color.red_main)
                    binding.inventoryStockViewTextView.setTextColor(fontColor)
                    binding.inventoryStockViewInventoryStockViewTextView.setTextColor(fontColor)
                    binding.inventoryStockViewInventoryStockViewTextView3.setTextColor(fontColor)
                }
                stockNumber!! < BigDecimal.ZERO -> {
                    // The sign is dropped with abs, and the shortage is conveyed by the label and
                    // the red colour instead. For example, -12.5 is shown as 12.5,
                    // digit-separated.
                    binding.inventoryStockViewInventoryStockViewTextView.text = StringUtils.getDecimalSeparated(stockNumber!!.abs().toString())
                    binding.inventoryStockViewTextView.text = "کسر موجودی"
                    fontColor = App.getAppContext()!!.resources.getColor(R.color.red_main)
                    binding.inventoryStockViewTextView.setTextColor(fontColor)
                    binding.inventoryStockViewInventoryStockViewTextView.setTextColor(fontColor)
                    binding.inventoryStockViewInventoryStockViewTextView3.setTextColor(fontColor)
                }
                else -> {
                    // Positive quantities use the normal colour for the label and unit and the
                    // soft colour for the number.
                    binding.inventoryStockViewInventoryStockViewTextView.text = StringUtils.getDecimalSeparated(stockNumber!!.toString())
                    binding.inventoryStockViewTextView.text = "موجودی"
                    binding.inventoryStockViewTextView.setTextColor(App.getAppContext()!!.resources.getColor(R.color.primary_text_normal))
                    binding.inventoryStockViewInventoryStockViewTextView.setTextColor(App.getAppContext()!!.resources.getColor(R.color.primary_text_soft))
                    binding.inventoryStockViewInventoryStockViewTextView3.setTextColor(App.getAppContext()!!.resources.getColor(R.color.primary_text_normal))
                }
            }
        }

        // With no price, the value line keeps its current text.
        latestBuyPriceInToman?.let {
            when {
                it == 0L -> {
                    binding.inventoryStockViewInventoryStockViewTextView2.text = "با ثبت اولین خرید، ارزش اجناس انبار را مشاهده کنید"
                }
                else -> {
                    // If stockNumber is null, nothing is written and the value line keeps its
                    // previous text.
                    stockNumber?.let {
                        val latestPrice = BigDecimal.valueOf(latestBuyPriceInToman!!)
                        // toLong drops the fraction. For example, 2.5 × 1000 = 2500.0 gives 2500,
                        // and 0.3 × 5 = 1.5 gives 1. A product beyond the Long range keeps only
                        // its low-order bits.
                        val balanceInToman = it.multiply(latestPrice)
                        binding.inventoryStockViewInventoryStockViewTextView2.text = "به ارزش ${ StringUtils.separateDecimally(balanceInToman.toLong()) } تومان (طبق آخرین قیمت خرید)"
                    }
                }
            }
        }
    }
}
