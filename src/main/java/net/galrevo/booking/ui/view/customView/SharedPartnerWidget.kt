/*
 * Renders a clickable card whose title and subtitle reflect a BaseStateValue, and launches
 * ActivitySharedPartner on click. Setting state re-runs applyState. applyState first restores the
 * colors and background captured in init, then writes the text for whichever partner state
 * matches. Setting listener installs a root click handler. That handler skips clicks while the
 * state is PartnerUnavailable, shows a connection dialog when offline, and otherwise records a
 * tracking event and starts the activity.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.BaseStateValue
import unnamed.IncludeNewPartnerRequest
import unnamed.LiveStatementsCount
import unnamed.NoPartnerStatements
import unnamed.PartnerChanged
import unnamed.PartnerListener
import unnamed.PartnerListenerImpl
import unnamed.PartnerUnavailable
import unnamed.PartnerWidgetBinding

class SharedPartnerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val TAG = "SharedPartnerWidget"

    /**
     * The setter is not run for this initial value; init applies NoPartnerStatements explicitly
     * instead.
     */
    var state: BaseStateValue = NoPartnerStatements
        set(value) {
            field = value
            applyState(value)
            invalidate()
            requestLayout()
        }

    var listener: PartnerListener? = null
        set(value) {
            field = value
            // A new handler replaces the old one each time the listener is assigned; it captures
            // that listener and reads state only when clicked.
            binding.root.setOnClickListener {
                if (state is PartnerUnavailable) return@setOnClickListener
                value?.let {
                    // The cast requires a PartnerListenerImpl, whose fragment provides the
                    // connectivity check and the context for starting the activity; another
                    // implementation throws here on click.
                    val fragment = (it as PartnerListenerImpl).fragment
                    if (!fragment.isConnected()) {
                        fragment.showDialogCheckConnection()
                        return@setOnClickListener
                    }
                    // The event is recorded only after the connectivity check passes, immediately
                    // before the launch, with the fragment's host activity as the Intent's
                    // context.
                    ActivityUtils.adtraceTrackEvent("pdm7fx")
                    fragment.startActivity(Intent(fragment.requireActivity(), ActivitySharedPartner::class.java))
                }
            }
            invalidate()
            requestLayout()
        }

    private var binding: PartnerWidgetBinding

    private lateinit var defaultTitleColors: ColorStateList
    private lateinit var defaultSubtitleColors: ColorStateList
    /**
     * The default colors and background come from the inflated layout; applyState puts them back
     * first so that no earlier state's styling carries over.
     */
    private var defaultBackground: Drawable? = null

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.layout_shared_partner_widget, this, false)
        addView(view)
        binding = PartnerWidgetBinding.bind(view)
        defaultTitleColors = binding.title.textColors
        defaultSubtitleColors = binding.subtitle.textColors
        defaultBackground = binding.root.background

        // The initial state must be applied by hand because the state property's initializer
        // bypasses its setter.
        applyState(NoPartnerStatements)
    }

    private fun applyState(state: BaseStateValue) {
        binding.title.setTextColor(defaultTitleColors)
        binding.subtitle.setTextColor(defaultSubtitleColors)
        binding.root.background = defaultBackground

        if (state == NoPartnerStatements) {
            binding.title.text = "مشاهده صورتحساب های زنده"
            binding.subtitle.text = "در حال حاضر هیچ صورتحسابی در دفتر کاربران نمونه ندارید"
            return
        }

        if (state is LiveStatementsCount) {
            binding.title.text = "مشاهده صورتحساب های زنده"
            binding.subtitle.text = "${state.count} صورتحساب زنده دارید"
            return
        }

        if (state is IncludeNewPartnerRequest) {
            val multi = SpannableStringBuilder().apply {
                append("صورتحساب زنده جدید ")

                // The red span starts at the current length, so it covers only the appended dot.
                val indicatorStart = length

                append("●")
                val indicatorStyle = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700))
                setSpan(indicatorStyle, indicatorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val spaned = SpannableString.valueOf(multi)
            binding.title.text = spaned

            val multiBody = SpannableStringBuilder().apply {

                append("صورتحساب ")

                append("جدید ")

                append("خود با ")

                val boldStyle = StyleSpan(Typeface.BOLD)
                val boldStart = length
                // count includes the partner named in newPartner. With count 1 or less only the
                // name appears; with count 3, the text adds " و " and a bold " 2 " before the
                // closing phrase.
                val total = state.count
                append(state.newPartner)
                // This bold span covers exactly the newPartner text, from boldStart up to the
                // length after it is appended.
                setSpan(boldStyle, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (total - 1 > 0) {
                    val diff = total - 1
                    append(" و ")

                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val boldStart = length
                    // The spaces on both sides are part of the bold span, so the number is set off
                    // from the surrounding words.
                    append(" $diff ")
                    setSpan(boldStyle, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    append("نفر دیگر")
                }

                append(" را ببینید!")
            }

            val spanedBody = SpannableString.valueOf(multiBody)
            binding.subtitle.text = spanedBody
            return
        }

        // PartnerChanged is compared by equality; it always shows the same fixed subtitle and no
        // count.
        if (state == PartnerChanged) {
            val multi = SpannableStringBuilder().apply {
                append("صورتحساب زنده شما تغییر کرد! ")

                val indicatorStart = length

                append("●")
                val indicatorStyle = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700))
                setSpan(indicatorStyle, indicatorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val spaned = SpannableString.valueOf(multi)
            binding.title.text = spaned

            binding.subtitle.text = "برای مشاهده تغییرات کلیک کنید"
            return
        }

        if (state is PartnerUnavailable) {
            // Unlike the other states, both lines come from the state's headline and detail. Grey
            // text and the disabled background stay until applyState runs again.
            binding.title.text = state.headline

            binding.subtitle.text = state.detail
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.neutral_500))
            binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.neutral_500))

            binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_button_outlined_disable)

            return
        }

        // Any BaseStateValue outside the five handled cases reaches this throw.
        throw NoWhenBranchMatchedException()
    }
}
