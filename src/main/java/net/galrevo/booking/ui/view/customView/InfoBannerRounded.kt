/*
 * Shows a rounded banner with an icon, an optional title and an optional HTML description, each
 * coloured by one of four statuses. Init inflates a child layout, binds four views, then applies
 * the description, title and status attributes in that order through the public setters. The title
 * and description setters hide their view when given blank input and show it otherwise, so an
 * attribute left out collapses that row. setInfoStatus recolours the title and description whether
 * or not they are visible.
 */
package net.galrevo.booking.ui.view.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.setTextHtmlBase
import unnamed.InfoBannerRoundedBinding
import androidx.viewbinding.ViewBindings

@SuppressLint("ResourceType")
class InfoBannerRounded
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val TAG = "InfoBannerRounded"

    var infoTitle: String? = ""
        private set
    var infoTextSpanned: String = ""
        private set
    // This default only records a value; init never applies it, so the ImageView shows the
    // layout's own image until setInfoIcon is called.
    var infoIcon: Int = R.drawable.ic_alert
        private set
    var infoStatus: InfoBannerRoundedStatus = InfoBannerRoundedStatus.WARNING
        private set

    // Assigned in init before any setter; each setter dereferences it.
    private lateinit var binding: InfoBannerRoundedBinding

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_info_banner_rounded, this, false
        ).also { root ->
            addView(root)
            val icon = ViewBindings.findChildViewById(root, R.id.icon) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.icon))
            // The inflated root itself is the banner container
            val container = root as ConstraintLayout
            val label = ViewBindings.findChildViewById(root, R.id.tv_description) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_description))
            val title = ViewBindings.findChildViewById(root, R.id.tv_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))
            // The title is the fourth bound view; a missing tv_title throws here, like the other
            // required IDs.
            binding = InfoBannerRoundedBinding(icon, container, label, title)
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBannerRounded, 0, 0)

            // A missing content attribute becomes "", which setInfoTextSpanned treats as blank and
            // so hides the description.
            setInfoTextSpanned(
                typedArray.getString(R.styleable.InfoBannerRounded_infoRoundedContent) ?: ""
            )
            // A missing title attribute passes null, which hides the title row.
            setInfoTitle(
                typedArray.getString(R.styleable.InfoBannerRounded_infoRoundedTitle)
            )
            // The ordinal defaults to 1, which is WARNING, and 3 selects ITEM. Any value past 3
            // throws IndexOutOfBoundsException, so the enum order is bound to the attribute
            // values.
            setInfoStatus(
                InfoBannerRoundedStatus.entries[typedArray.getInt(R.styleable.InfoBannerRounded_infoRoundedStatus, 1)]
            )

            typedArray.recycle()
        }
    }

    // The value must be a drawable resource ID; it is stored and shown without being checked.
    fun setInfoIcon(value: Int) {
        infoIcon = value
        binding.icon.setImageResource(value)
        invalidate()
        requestLayout()
    }


    // Each branch sets a matching rounded background drawable, an SRC_IN tint on the icon (same
    // shape, new colour), and one colour on both the description and the title.
    fun setInfoStatus(value: InfoBannerRoundedStatus) {
        infoStatus = value
        when (value) {
            InfoBannerRoundedStatus.INFO -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_blue_rounded_corner)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.blue_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.blue_alert))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.blue_alert))
            }

            InfoBannerRoundedStatus.WARNING -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_orange_rounded_corner)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.orange_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.orange_alert))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.orange_alert))
            }

            InfoBannerRoundedStatus.ERROR -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_red_rounded_corner)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.red_alert),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.red_alert))
            }

            // ITEM is the only status outside the alert colours; it uses the gray drawable and
            // neutral_600 for the icon and both text views.
            InfoBannerRoundedStatus.ITEM -> {
                binding.container.setBackgroundResource(R.drawable.bg_banner_gray_rounded_corner)
                binding.icon.setColorFilter(
                    ContextCompat.getColor(context, R.color.neutral_600),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.description.setTextColor(ContextCompat.getColor(context, R.color.neutral_600))
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.neutral_600))
            }
        }
        invalidate()
        requestLayout()
    }


    fun setInfoTextSpanned(value: String) {
        infoTextSpanned = value
        // Example: "" or "   " hides the description and leaves its previous text in place.
        // "<b>Hi</b>" renders the markup and makes the view visible.
        if (value.isBlank()) {
            binding.description.visibility = GONE
        } else {
            binding.description.setTextHtmlBase(value)
            // Visibility is set again here because an earlier blank value may have left the view
            // GONE.
            binding.description.visibility = VISIBLE
        }

        invalidate()
        requestLayout()
    }

    fun setInfoTitle(value: String?) {
        infoTitle = value
        // Null, empty or whitespace-only titles hide the row; the stored infoTitle keeps that
        // value as given.
        if (value.isNullOrBlank()) {
            binding.title.visibility = GONE
        } else {
            binding.title.text = value
            // Restores visibility after a possible earlier blank title.
            binding.title.visibility = VISIBLE
        }

        invalidate()
        requestLayout()
    }

    // The declaration order fixes each status's ordinal, which the infoRoundedStatus attribute
    // indexes directly.
    enum class InfoBannerRoundedStatus {
        INFO, WARNING, ERROR, ITEM
    }
}
