/*
 * Renders one step of a referral help list: a badge holding an icon or order text, a title, a
 * description and an optional divider, all from an inflated layout. Construction finds the six
 * required child views, wraps them in a binding, then reads the custom XML attributes and pushes
 * them through the public properties. Each property setter writes into its bound view and requests
 * a redraw and relayout, so callers can change any part at runtime. The theme property recolours
 * the badge frame, icon, badge text and title together through setListItemTheme.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import unnamed.ReferralHelpItemBinding
import androidx.viewbinding.ViewBindings

class ListItemHelpReferral(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val TAG = "ListItemHelpReferral"

    private lateinit var binding: ReferralHelpItemBinding

    /**
     * XML passes the theme as an integer: 1 maps to GREEN, 2 to ORANGE, and any other value leaves
     * GRAY.
     */
    enum class ListItemTheme {
        GRAY, GREEN, ORANGE
    }
    var titleText: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
            invalidate()
            requestLayout()
        }

    var descriptionText: String = ""
        set(value) {
            field = value
            binding.tvDescription.text = value
            invalidate()
            requestLayout()
        }

    var orderText: String = ""
        set(value) {
            field = value
            binding.tvIcon.text = value
            invalidate()
            requestLayout()
        }

    /**
     * Null clears the image view.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.ivIcon.setImageDrawable(value)
            invalidate()
            requestLayout()
        }

    /**
     * False uses GONE, so the divider also stops taking up layout space instead of only turning
     * invisible.
     */
    var showDivider: Boolean = true
        set(value) {
            field = value
            binding.viewDivider.visibility = if (value) VISIBLE else GONE
            invalidate()
            requestLayout()
        }

    /**
     * The GRAY initialiser does not run the setter, so colours are applied only when a value is
     * assigned, which inflateViews does on every successful construction.
     */
    var themeListItem: ListItemTheme = ListItemTheme.GRAY
        set(value) {
            field = value
            setListItemTheme(value)
            invalidate()
            requestLayout()
        }

    init {
        inflateViews(context, attrs)
    }

    /**
     * Looks up the six required children in order. A missing one skips the remaining nested lets
     * and hits the throw right after its block, which names the id declared at that level. Only
     * when all six exist does it build the binding, apply the attributes and return.
     */
    private fun inflateViews(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.referral_help_item, this, false
        )
        addView(view)
        val viewId = R.id.icon_frame
        val iconFrame = ViewBindings.findChildViewById<FrameLayout?>(view, viewId)
        iconFrame?.let {
            val viewId = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<ImageView?>(view, viewId)
            ivIcon?.let {
                val viewId = R.id.tv_description
                val tvDescription = ViewBindings.findChildViewById<TextView?>(view, viewId)
                tvDescription?.let {
                    val viewId = R.id.tv_icon
                    val tvIcon = ViewBindings.findChildViewById<TextView?>(view, viewId)
                    tvIcon?.let {
                        val viewId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView?>(view, viewId)
                        tvTitle?.let {
                            val viewId = R.id.view_divider
                            val viewDivider = ViewBindings.findChildViewById<View?>(view, viewId)
                            viewDivider?.let {
                                binding = ReferralHelpItemBinding(
                                    iconFrame, ivIcon, tvDescription, tvIcon, tvTitle, viewDivider
                                )
                                // These locals shadow the properties, which is why the assignments
                                // below need this. to reach the setters.
                                var themeListItem: ListItemTheme = ListItemTheme.GRAY
                                val styledAttrs: TypedArray = context
                                    .obtainStyledAttributes(
                                        attrs, R.styleable.ListItemHelpReferral, 0, 0
                                    )
                                val titleText = styledAttrs.getString(R.styleable.ListItemHelpReferral_lhrTitle) ?: ""
                                val descriptionText = styledAttrs.getString(R.styleable.ListItemHelpReferral_lhrDescription) ?: ""
                                val orderText = styledAttrs.getString(R.styleable.ListItemHelpReferral_lhrOrder) ?: ""
                                val icon = styledAttrs.getDrawable(R.styleable.ListItemHelpReferral_lhrIcon)
                                val showDivider = styledAttrs.getBoolean(R.styleable.ListItemHelpReferral_lhrShowDivider, true)
                                // Reads the raw theme number, defaulting to 0 when the attribute
                                // is absent. Example: 2 becomes ORANGE, while 0 or an unmapped 5
                                // leaves GRAY.
                                val theme = styledAttrs.getInt(R.styleable.ListItemHelpReferral_lhrTheme, 0)

                                when (theme) {
                                    1 -> themeListItem = ListItemTheme.GREEN
                                    2 -> themeListItem = ListItemTheme.ORANGE
                                }

                                // Assigned through the setters so each value reaches its view; a
                                // missing icon attribute gives null and leaves the image empty.
                                this.titleText = titleText
                                this.descriptionText = descriptionText
                                this.orderText = orderText
                                this.icon = icon
                                this.themeListItem = themeListItem
                                this.showDivider = showDivider
                                // Recycled only after every attribute has been read and applied.
                                styledAttrs.recycle()
                                return
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(viewId)
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(viewId)
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(viewId)
                        )
                    )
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
     * Picks a colour and a matching circular background by theme, with GRAY taking both else
     * branches and giving neutral colours. The colour tints the icon image and colours the badge
     * text and the title, while the drawable replaces the frame background.
     */
    private fun setListItemTheme(theme: ListItemTheme) {
        val color =
            when (theme) {
                ListItemTheme.GREEN -> context.getColor(R.color.green_600)
                ListItemTheme.ORANGE -> context.getColor(R.color.orange_alert)
                else -> context.getColor(R.color.neutral_600)
            }

        val drawableId =
            when (theme) {
                ListItemTheme.GREEN -> R.drawable.bg_rounded_circle_green
                ListItemTheme.ORANGE -> R.drawable.bg_rounded_circle_orange
                else -> R.drawable.bg_rounded_circle_neutral_color
            }

        binding.iconFrame.setBackgroundResource(drawableId)
        binding.ivIcon.setColorFilter(color)
        binding.tvIcon.setTextColor(color)
        binding.tvTitle.setTextColor(color)
    }
}
