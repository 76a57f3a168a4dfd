/*
 * Shows a titled comparison of two money amounts, a from value and a to value, next to an icon,
 * inside a ConstraintLayout built from an inflated layout. Construction inflates the layout, looks
 * up its child views, wraps them in a binding and applies the title and icon from XML attributes.
 * Callers then use one of three setters for bank, book or product figures, and each one writes the
 * title, the icon and both amounts straight to the bound views. Two private builders turn amounts
 * into coloured spannable text and differ only in where the currency formatting and suffix come
 * from. Every property setter and public setter touches the binding, so none of them may run
 * before initialisation assigns it.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.LayoutInfoDiffBinding
import java.util.Locale
import kotlin.math.abs
import androidx.viewbinding.ViewBindings

class InfoDiff(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val TAG = "InfoDiff"

    /**
     * Assigned only in inflateViews, which runs from the init block; a property setter or info
     * setter called before that would throw because the lateinit is still unset.
     */
    private lateinit var binding: LayoutInfoDiffBinding

    /**
     * The initial empty value is stored without running the setter, so this declaration never
     * touches the unset binding; later assignments push the text into the title view and request a
     * redraw and relayout.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
            invalidate()
            requestLayout()
        }

    /**
     * Holds a drawable resource id that the setter shows in the icon view; the alert drawable is
     * both the default and the fallback when the XML attribute is absent.
     */
    @DrawableRes
    var icon: Int = R.drawable.ic_alert
        set(value) {
            field = value
            binding.icon.setImageResource(value)
            invalidate()
            requestLayout()
        }

    /**
     * Plain-text alternative to the spannable amounts: assigning it replaces whatever an info
     * setter last wrote into the from view.
     */
    var tvFrom: String = ""
        set(value) {
            field = value
            binding.tvFrom.text = value
            invalidate()
            requestLayout()
        }

    var tvTo: String = ""
        set(value) {
            field = value
            binding.tvTo.text = value
            invalidate()
            requestLayout()
        }


    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so by now the fields
     * above hold their defaults and the setters called inside inflateViews can overwrite them.
     */
    init {
        inflateViews(context, attrs)
    }

    /**
     * Inflates the layout without attaching it, adds it as a child, then checks each required
     * child in turn. A view that is found enters the next nested let. A missing view skips that
     * let and reaches the throw right after it, which names the viewId declared at that level.
     * Only the innermost block builds the binding, applies the attributes and returns.
     */
    private fun inflateViews(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_info_diff, this, false)
        addView(view)
        val viewId = R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView?>(view, viewId)
        icon?.let {
            val viewId = R.id.icon_arrow
            // The arrow view is only checked for presence and is not passed into the binding.
            val iconArrow = ViewBindings.findChildViewById<ImageView?>(view, viewId)
            iconArrow?.let {
                val viewId = R.id.tv_from
                val tvFrom = ViewBindings.findChildViewById<TextView?>(view, viewId)
                tvFrom?.let {
                    val viewId = R.id.tv_title
                    val tvInForceValue = ViewBindings.findChildViewById<TextView?>(view, viewId)
                    tvInForceValue?.let {
                        val viewId = R.id.tv_to
                        val tvEndValue = ViewBindings.findChildViewById<TextView?>(view, viewId)
                        tvEndValue?.let {
                            binding = LayoutInfoDiffBinding(icon, tvFrom, tvInForceValue, tvEndValue)
                            // The TypedArray is recycled once both attributes are read, before the
                            // early return.
                            val styledAttrs: TypedArray = context
                                .obtainStyledAttributes(
                                    attrs, R.styleable.InfoDiff, 0, 0
                                )

                            // Assigned through the property setters so the bound views show the
                            // XML values; a missing title attribute becomes an empty string.
                            title =
                                styledAttrs.getString(R.styleable.InfoDiff_infoDiffTitle) ?: ""
                            this.icon =
                                styledAttrs.getResourceId(
                                    R.styleable.InfoDiff_infoDiffIcon,
                                    R.drawable.ic_alert
                                )

                            styledAttrs.recycle()
                            return
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                viewId
                            )
                        ))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            viewId
                        )
                    ))
                }
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        viewId
                    )
                ))
            }
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    viewId
                )
            ))
        }
        throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                viewId
            )
        ))
    }

    /**
     * Builds the coloured amount text for the bank and product setters. Zero yields only the
     * noChange text in the primary colour. Otherwise the sign picks green or red, the toman helper
     * formats the absolute value, and the currency string follows at 60% size. For -2500 the text
     * is red, has no minus sign and ends with the smaller currency suffix.
     */
    private fun setValueWithColor(
        value: Long,
        currency: String,
        noChange: String
    ): SpannableStringBuilder {
        // A zero value is shown as the given text instead of an amount
        if (value == 0L) {
            val capitalBuilder = SpannableStringBuilder()
            val capColor = ContextCompat.getColor(context, R.color.primary_700)
            val span = ForegroundColorSpan(capColor)
            val spanFlags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val start = capitalBuilder.length
            capitalBuilder.append(noChange)
            capitalBuilder.setSpan(span, start, capitalBuilder.length, spanFlags)
            return capitalBuilder
        }
        val capitalBuilder = SpannableStringBuilder()
        val capColor = if (value > 0) ContextCompat.getColor(
            context, R.color.green_600
        ) else {
            ContextCompat.getColor(context, R.color.red_600)
        }
        val span = ForegroundColorSpan(capColor)
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start takes the style and text
        // appended at its end does not.
        val spanFlags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        val start = capitalBuilder.length
        // abs drops the sign, so only the colour shows the direction of the change.
        capitalBuilder.append(CurrencyHelp.toTomanDelimited(abs(value)))
        val sizeSpan = RelativeSizeSpan(0.6F)
        // sizeStart is taken after the amount is appended, so the size span covers only the
        // currency suffix.
        val sizeStart = capitalBuilder.length
        capitalBuilder.append(currency)
        capitalBuilder.setSpan(sizeSpan, sizeStart, capitalBuilder.length, spanFlags)
        // Set last, over the whole range from start, so the amount and the suffix share one
        // colour.
        capitalBuilder.setSpan(span, start, capitalBuilder.length, spanFlags)
        return capitalBuilder
    }

    /**
     * Same structure as setValueWithColor, but the amount is formatted by the book-currency helper
     * for bookId and the suffix is the symbol stored in shared preferences for that book.
     */
    private fun setValueWithColorAndBookCurrency(
        value: Long,
        bookId: String,
        noChange: String
    ): SpannableStringBuilder {
        val bookRymbol =
            SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId, context)
        if (value == 0L) {
            val capitalBuilder = SpannableStringBuilder()
            val capColor = ContextCompat.getColor(context, R.color.primary_700)
            val span = ForegroundColorSpan(capColor)
            val spanFlags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            val start = capitalBuilder.length
            capitalBuilder.append(noChange)
            capitalBuilder.setSpan(span, start, capitalBuilder.length, spanFlags)
            return capitalBuilder
        }
        val capitalBuilder = SpannableStringBuilder()
        val capColor = if (value > 0) ContextCompat.getColor(
            context, R.color.green_600
        ) else {
            ContextCompat.getColor(context, R.color.red_600)
        }
        val span = ForegroundColorSpan(capColor)
        val spanFlags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        val start = capitalBuilder.length
        capitalBuilder.append(
            CurrencyHelp.toBookCurrencyDelimited(
                abs(value),
                bookId,
            )
        )
        val sizeSpan = RelativeSizeSpan(0.6F)
        val sizeStart = capitalBuilder.length
        capitalBuilder.append(bookRymbol)
        capitalBuilder.setSpan(sizeSpan, sizeStart, capitalBuilder.length, spanFlags)
        capitalBuilder.setSpan(span, start, capitalBuilder.length, spanFlags)
        return capitalBuilder
    }

    /**
     * Shows bank cash totals. Title and icon go straight to the bound views and bypass the title
     * and icon properties, so those properties keep their earlier values. A zero amount shows the
     * inventory-zero text, and currency defaults to the toman string resource.
     */
    fun setBankAccountInfo(
        fromValue: Long,
        toValue: Long,
        currency: String = context.getString(R.string.toman)
    ) {
        // Fixed title text written directly rather than read from resources.
        binding.tvTitle.text = "مجموع نقدینگی"
        binding.icon.setImageResource(R.drawable.ic_bank)
        val textToValueCapital =
            setValueWithColor(fromValue, currency, context.getString(R.string.inventory_value_zero))
        val textToValueEarning =
            setValueWithColor(toValue, currency, context.getString(R.string.inventory_value_zero))
        binding.tvFrom.text = textToValueCapital
        binding.tvTo.text = textToValueEarning
        invalidate()
        requestLayout()

    }

    /**
     * Shows a book's two balances in that book's own currency format and symbol, with the settled
     * text for a zero balance; the title inserts bookName into a fixed pattern.
     */
    fun setBookInfo(bookId: String, bookName: String, fromValue: Long, toValue: Long) {
        binding.tvTitle.text = String.format(Locale.US, "دفتر %s ", bookName)
        binding.icon.setImageResource(R.drawable.ic_clarity_book_solid)
        val textToValueCapital =
            setValueWithColorAndBookCurrency(fromValue, bookId, context.getString(R.string.settled))
        val textToValueEarning =
            setValueWithColorAndBookCurrency(toValue, bookId, context.getString(R.string.settled))
        binding.tvFrom.text = textToValueCapital
        binding.tvTo.text = textToValueEarning
        invalidate()
        requestLayout()
    }

    /**
     * Same flow as setBankAccountInfo, with the inventory title and icon taken from resources.
     */
    fun setProductInfo(
        fromValue: Long,
        toValue: Long,
        currency: String = context.getString(R.string.toman)
    ) {
        binding.tvTitle.text = context.getString(R.string.inventory_value)
        binding.icon.setImageResource(R.drawable.ic_inventory_filled)
        val textToValueCapital =
            setValueWithColor(fromValue, currency, context.getString(R.string.inventory_value_zero))
        val textToValueEarning = setValueWithColor(
            toValue, currency, context.getString(R.string.inventory_value_zero)
        )
        binding.tvFrom.text = textToValueCapital
        binding.tvTo.text = textToValueEarning
        invalidate()
        requestLayout()
    }
}
