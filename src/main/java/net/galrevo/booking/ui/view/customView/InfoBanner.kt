/*
 * Shows a coloured message banner with an optional action button, and configures it from XML
 * attributes. The init block inflates a child layout into the view and collects the button, root
 * container and label into a binding. It then applies each attribute through the same public
 * setters that callers use later. Each setter stores its value in a read-only-from-outside
 * property and pushes it straight onto the bound views. The binding must exist before any setter
 * runs, because every setter reads it.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.InfoBannerListener
import unnamed.InfoBannerLayoutViews
import androidx.viewbinding.ViewBindings

class InfoBanner
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val TAG = "InfoBanner"

    var infoText: String? = ""
        private set


    var infoTextSpanned: String = ""
        private set
    var infoButtonText: String? = null
        private set
    var infoButtonVisibility: Boolean = true
        private set
    var infoVisible: Boolean = true
        private set
    var infoStatus: InfoBannerStatus = InfoBannerStatus.WARNING
        private set

    var listener: InfoBannerListener? = null
        private set


    // Assigned once in init before the first setter call; touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: InfoBannerLayoutViews

    init {
        // The setInfoButtonText call below overwrites this with the attribute value. The blank
        // check after recycle() restores the default when the attribute is absent.
        infoButtonText = context.getString(R.string.know_more);

        LayoutInflater.from(context).inflate(
            R.layout.layout_info_banner_custom_view, this, false
        ).also { root->
            addView(root)
            // A missing child ID fails inflation at once with a NullPointerException that names
            // the resource, instead of failing later on first use.
            val button = ViewBindings.findChildViewById(root, R.id.btn_info) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_info))
            // The inflated root itself is the banner container
            val container = root as ConstraintLayout
            val label = ViewBindings.findChildViewById(root, R.id.tv_description) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_description))
            binding = InfoBannerLayoutViews(button, container, label)
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBanner, 0, 0)

            setInfoText(typedArray.getString(R.styleable.InfoBanner_infoContent))
            setInfoButtonText(typedArray.getString(R.styleable.InfoBanner_infoButtonText))
            setInfoButtonVisibility(typedArray.getBoolean(R.styleable.InfoBanner_infoButtonVisibility, true))
            setInfoVisible(typedArray.getBoolean(R.styleable.InfoBanner_infoVisible, true))
            // The attribute integer is used as an ordinal into the enum. When the attribute is
            // absent it defaults to 1, which is WARNING, and a value outside 0..2 throws
            // IndexOutOfBoundsException.
            setInfoStatus(InfoBannerStatus.entries[typedArray.getInt(R.styleable.InfoBanner_infoStatus, 1)])
            // Recycled only after every attribute has been read, since a recycled TypedArray must
            // not be queried again.
            typedArray.recycle()

            // Example: with no infoButtonText attribute, getString returns null and the setter
            // stores null. The check here then replaces it with the know_more string.
            if (infoButtonText.isNullOrBlank()) {
                setInfoButtonText(context.getString(R.string.know_more))
            }
        }
    }

    // Every setter calls invalidate and requestLayout after changing the view, because new text or
    // visibility can change the banner's size as well as its drawing.
    fun setInfoButtonText(value: String?) {
        infoButtonText = value
        binding.button.text = value
        invalidate()
        requestLayout()
    }

    fun setInfoButtonVisibility(value: Boolean) {
        infoButtonVisibility = value
        binding.button.visibleIf(value)
        invalidate()
        requestLayout()
    }

    // Only the container background colour depends on status; the text and button colours stay as
    // the layout defines them.
    fun setInfoStatus(value: InfoBannerStatus) {
        infoStatus = value
        when (value) {
            InfoBannerStatus.INFO -> {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue_100))
            }

            InfoBannerStatus.WARNING -> {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.amber))
            }

            InfoBannerStatus.ERROR -> {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.red_100))
            }
        }
        invalidate()
        requestLayout()
    }

    fun setInfoText(value: String?) {
        infoText = value
        binding.label.text = value
        invalidate()
        requestLayout()
    }

    fun setInfoTextSpanned(value: String) {
        infoTextSpanned = value
        // This writes to the same label as setInfoText, so the label shows whichever setter ran
        // last. infoText keeps its old value.
        binding.label.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)

        invalidate()
        requestLayout()
    }


    fun setInfoVisible(value: Boolean) {
        infoVisible = value
        // Only the inflated child root is toggled; the InfoBanner view's own visibility is left
        // unchanged.
        binding.container.visibleIf(value)
        invalidate()
        requestLayout()
    }

    // This replaces any earlier click listener. Passing null installs a handler that does nothing,
    // so the button stays clickable.
    fun setListener(value: InfoBannerListener?) {
        listener = value
        binding.button.setOnClickListener { value?.invoke() }
        invalidate()
        requestLayout()
    }

    enum class InfoBannerStatus {
        INFO, WARNING, ERROR
    }
}
