/*
 * Renders a clickable card whose title and subtitle reflect a ChequeState, and opens the shared
 * cheque list on click. Setting state re-runs applyState. applyState first restores the colors and
 * background captured from the inflated layout in init, then fills the text for the matching
 * state. Setting listener replaces the root click handler. That handler ignores clicks while the
 * state is ChequeUnavailable and checks connectivity before navigating.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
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
import unnamed.ChequeChanged
import unnamed.ChequeListener
import unnamed.ChequeListenerImpl
import unnamed.ChequeState
import unnamed.ChequeUnavailable
import unnamed.ChequeWidgetBinding
import unnamed.LiveChequesCount
import unnamed.NewCheque
import unnamed.NoLiveCheques

class SharedChequeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val TAG = "SharedChequeWidget"

    /**
     * The initializer does not run this setter, which is why init calls applyState(NoLiveCheques)
     * itself.
     */
    var state: ChequeState = NoLiveCheques
        set(value) {
            field = value
            applyState(value)
            invalidate()
            requestLayout()
        }

    var listener: ChequeListener? = null
        set(value) {
            field = value
            // The handler reads state at click time, so a later state change takes effect without
            // resetting the listener; with a null listener the handler does nothing.
            binding.root.setOnClickListener {
                if (state is ChequeUnavailable) return@setOnClickListener
                value?.let {
                    // The listener must be a ChequeListenerImpl, because its fragment supplies the
                    // connectivity check and navigation; any other implementation fails this cast
                    // when the card is clicked.
                    val fragment = (it as ChequeListenerImpl).fragment
                    if (!fragment.isConnected()) {
                        fragment.showDialogCheckConnection()
                        return@setOnClickListener
                    }

                    fragment.safeNavigateSharedPartners(R.id.action_shared_partner_list_to_shared_cheque_list)
                }
            }
            invalidate()
            requestLayout()
        }

    private var binding: ChequeWidgetBinding
    /**
     * These defaults are captured once from the inflated layout; applyState restores them so that
     * leaving ChequeUnavailable drops its grey text and disabled background.
     */
    private lateinit var defaultTitleColors: ColorStateList
    private lateinit var defaultSubtitleColors: ColorStateList
    private var defaultBackground: Drawable? = null

    init {

        // Inflated without attaching and then added explicitly, so the layout root becomes a child
        // of this ConstraintLayout and binding is bound to it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_shared_cheque_widget, this, false)
        addView(view)
        binding = ChequeWidgetBinding.bind(view)
        defaultTitleColors = binding.title.textColors
        defaultSubtitleColors = binding.subtitle.textColors
        defaultBackground = binding.root.background

        applyState(NoLiveCheques)
    }

    private fun applyState(state: ChequeState) {
        binding.title.setTextColor(defaultTitleColors)
        binding.subtitle.setTextColor(defaultSubtitleColors)
        binding.root.background = defaultBackground
        if (state == NoLiveCheques) {
            binding.title.text = "مشاهده چک های زنده"
            binding.subtitle.text = "در حال حاضر هیچ چکی برای شما ثبت نشده است"
            return
        }

        if (state is LiveChequesCount) {
            binding.title.text = "مشاهده چک های زنده"
            binding.subtitle.text = "${state.count} چک زنده دارید"
            return
        }

        if (state is NewCheque) {
            val multi = SpannableStringBuilder().apply {
                append("چک زنده جدید ")

                // The length is taken before the dot is appended, so the red span covers only that
                // one character, e.g. [n, n+1) after an n-character prefix.
                val indicatorStart = length

                append("●")
                val indicatorStyle = ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_700))
                setSpan(indicatorStyle, indicatorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val spaned = SpannableString.valueOf(multi)
            binding.title.text = spaned

            val multiBody = SpannableStringBuilder().apply {
                val boldStyle = StyleSpan(Typeface.BOLD)
                // The bold span covers the leading space plus the count, e.g. count 3 gives a
                // two-character span over " 3". The following text is appended with no space after
                // the number.
                val boldStart = length
                append(" ${state.count}")
                setSpan(boldStyle, boldStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append("چک جدید خود را ببینید!")
            }

            val spanedBody = SpannableString.valueOf(multiBody)
            binding.subtitle.text = spanedBody
            return
        }

        // Like NoLiveCheques, ChequeChanged is compared by equality; the other states are matched
        // by type and carry a count or a message.
        if (state == ChequeChanged) {
            val multi = SpannableStringBuilder().apply {
                append("چک زنده شما تغییر کرد! ")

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

        if (state is ChequeUnavailable) {
            // Only this title is fixed text; the subtitle takes the state's message, and both
            // lines plus the background switch to the disabled look until the next applyState
            // resets them.
            binding.title.text = "چک\u200cهای زنده"

            binding.subtitle.text = state.message
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.neutral_500))
            binding.subtitle.setTextColor(ContextCompat.getColor(context, R.color.neutral_500))

            binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_button_outlined_disable)

            return
        }

        // Reached for any ChequeState that none of the branches above handle.
        throw NoWhenBranchMatchedException()
    }
}
