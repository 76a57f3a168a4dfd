package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import unnamed.BindingErrors
import unnamed.InfoBannerNewBinding
import unnamed.ViewLookup

/**
 * Banner with a tinted icon and a text, both coloured by status. It has no button.
 */
class InfoBannerNew
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val TAG = "InfoBannerNew"

    var infoText: String? = ""
        private set


    var infoTextSpanned: String = ""
        private set
    var infoStatus: InfoBannerNewStatus = InfoBannerNewStatus.WARNING
        private set

    private lateinit var binding: InfoBannerNewBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_info_banner_new, this, false).also { root ->
                addView(root)
                val icon = ViewLookup.findChildViewById(root, R.id.icon) as ImageView?
                    ?: BindingErrors.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.icon))
                // The inflated root itself is the banner container
                val container = root as ConstraintLayout
                val label = ViewLookup.findChildViewById(root, R.id.tv_description) as TextView?
                    ?: BindingErrors.fail("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_description))
                // Must be assigned before the setters below, which read the lateinit binding.
                binding = InfoBannerNewBinding(icon, container, label)
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBannerNew, 0, 0)

                setInfoText(typedArray.getString(R.styleable.InfoBannerNew_infoNewContent))
                // The integer is used as an index into entries; the default of 1 is WARNING.
                // Values outside 0..2 throw.
                setInfoStatus(
                    InfoBannerNewStatus.entries[typedArray.getInt(R.styleable.InfoBannerNew_infoNewStatus, 1)]
                )
                typedArray.recycle()

            }
    }

    // Every branch sets all three of background, icon tint and text colour. That way switching
    // status never leaves colours from the previous one.
    fun setInfoStatus(value: InfoBannerNewStatus) {
        infoStatus = value
        when (value) {
            InfoBannerNewStatus.INFO -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_blue)
                // SRC_IN keeps the icon's alpha shape and replaces its colours with the status
                // colour.
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.blue_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.blue_alert))
            }

            InfoBannerNewStatus.WARNING -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_orange)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.orange_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.orange_alert))
            }

            InfoBannerNewStatus.ERROR -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_red)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.red_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
            }
        }
        invalidate()
        requestLayout()
    }

    fun setInfoText(value: String?) {
        infoText = value
        binding.description.text = value
        invalidate()
        requestLayout()
    }

    fun setInfoTextSpanned(value: String) {
        infoTextSpanned = value
        // Does not update infoText, so the two properties may differ from what is displayed.
        binding.description.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)

        invalidate()
        requestLayout()
    }



    // Order matters: ordinals are matched to the infoNewStatus attribute integer.
    enum class InfoBannerNewStatus {
        INFO, WARNING, ERROR
    }
}
