/*
 * A tool button with an icon, a title and an alert marker, whose property setters all write into
 * the bound inflated layout. The init block inflates and binds first, then assigns title, image
 * and status from XML attributes through their setters, so the views reflect them at creation. The
 * status setter recolors icon and title through changeStatus, and hasAlert toggles the action
 * icon. Taps on the inflated root are forwarded to this view's performClick.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.InvoiceRowViewHolder

class CustomerToolButtonView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    lateinit var binding: InvoiceRowViewHolder

    /**
     * The initializer writes only the backing field, so changeStatus first runs when init assigns
     * status; null skips recoloring and keeps the layout's colors.
     */
    var status: ActivationStatus? = ActivationStatus.Activate
        set(value) {
            field = value
            value?.let { changeStatus(it) }
            invalidate()
            requestLayout()
        }

    var srcImg: Drawable? = null
        set(value) {
            field = value
            binding.iconView.setImageDrawable(value)
            invalidate()
            requestLayout()
        }

    var titleText: String? = null
        set(value) {
            field = value
            binding.titleView.text = value
            invalidate()
            requestLayout()
        }

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.custom_customer_tool_button, this, false)
        addView(root)
        binding = InvoiceRowViewHolder.bind(root)
        // With a null context the array is null, so title and image become null and status becomes
        // null, which leaves the colors unchanged.
        val attrsArray: TypedArray? = context?.obtainStyledAttributes(
            attrs,
            R.styleable.CustomerToolButtonView,
            0,
            0
        )
        titleText = attrsArray?.getString(R.styleable.CustomerToolButtonView_titleText)
        srcImg = attrsArray?.getDrawable(R.styleable.CustomerToolButtonView_src)
        // The attribute holds the ordinal of ActivationStatus; a missing value means Activate
        status = attrsArray?.getInt(R.styleable.CustomerToolButtonView_status, -1)?.let {
            // Ordinals follow declaration order: 0 gives Deactivate and 1 gives Activate, so
            // reordering the enum changes what existing XML values mean; an index past the last
            // constant throws.
            if (it >= 0) ActivationStatus.values()[it] else ActivationStatus.Activate
        }
        attrsArray?.recycle()
        binding.rootView.setOnClickListener { performClick() }
    }

    private fun changeStatus(value: ActivationStatus) {
        // Icon tint and title color always change together, using the primary dark color when
        // active and the disabled variant otherwise.
        when (value) {
            ActivationStatus.Activate -> {
                binding.iconView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
            ActivationStatus.Deactivate -> {
                binding.iconView.setColorFilter(ContextCompat.getColor(context, R.color.primary_dark_disable))
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.primary_dark_disable))
            }
        }
    }

    /**
     * Declared after the init block, so its false initializer sets only the field and the action
     * icon keeps the layout's visibility until the setter is called.
     */
    var hasAlert: Boolean = false
        set(value) {
            field = value
            if (value) binding.actionIcon.visible()
            else binding.actionIcon.gone()

            invalidate()
            requestLayout()
        }

    private fun showBadge() {

    }

    enum class ActivationStatus {
        Deactivate,
        Activate
    }

}
