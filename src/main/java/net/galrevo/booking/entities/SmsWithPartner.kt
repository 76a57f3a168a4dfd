/*
 * Holds one x row and an optional Partner, which Room's @Embedded fills from a single result row,
 * and draws the pair into the sms_item layout. bindToHolder first shows or hides a date header,
 * depending on q.a applied to this item and the item passed as extra. It then builds a bold label
 * with an optional second line and formats f with separators. The value of g picks green and
 * up-arrow styling or red and down-arrow styling. When a partner is attached, the balance is
 * struck through and the partner's name is shown. getDateString turns h into a label relative to
 * the current Persian calendar date.
 */
package net.galrevo.booking.entities

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.room.Embedded

import com.microsoft.clarity.ak.e
import unnamed.ItemViewHolder2
import com.microsoft.clarity.gj.x
import com.microsoft.clarity.hj.p
import com.microsoft.clarity.hj.q
import com.microsoft.clarity.ij.h0
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import java.util.Calendar

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

data class SmsWithPartner(
    @Embedded
    val smsItem: x,
    @Embedded
    val partner: Partner?,
) : p {
    /**
     * Each view touched here is set in both branches (visible or gone, one colour set or the
     * other), so the result never depends on what the view showed before. A null holder makes the
     * safe calls skip their work, but the partner branch dereferences holder with !!, so holder
     * must be non-null whenever partner is set.
     */
    override fun bindToHolder(holder: ItemViewHolder2?, payload: Any?, extra: p?) {
        // When q.a(this, extra) holds, the header shows only the label from getDateString, with
        // its year view and the divider hidden. Otherwise the header is hidden and the divider is
        // shown.
        if (q.a(this, extra)) {
            holder?.itemView?.findViewById<View>(R.id.show_date_header_layout)?.visible()
            holder?.itemView?.findViewById<View>(R.id.show_date_header_layout)
                ?.findViewById<TextView>(R.id.dialog_title_tv)?.text = this.getDateString()
            holder?.itemView?.findViewById<View>(R.id.show_date_header_layout)
                ?.findViewById<TextView>(R.id.show_date_header_year_tv)?.gone()
            holder?.itemView?.findViewById<View>(R.id.dialog_divider)?.gone()
        } else {
            holder?.itemView?.findViewById<View>(R.id.show_date_header_layout)?.gone()
            holder?.itemView?.findViewById<View>(R.id.dialog_divider)?.visible()
        }
        // g selects one of the two label prefixes, and each is followed by e.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the bold from spreading to text appended at the end, so a
        // second line stays regular.
        val status = if (smsItem.g) " واریز به ${smsItem.e}" else " برداشت از ${smsItem.e}"
        val result = SpannableStringBuilder()
        result.append(
            status, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The second line with c is added only when i is null; otherwise the label is the single
        // bold line.
        if (smsItem.i == null) result.append("\n").append(smsItem.c)

        h0.a(result)
        holder?.itemView?.findViewById<TextView>(R.id.amount_txv)?.text = result
        // f is grouped by StringUtils.separateDecimally and followed by the currency unit.
        holder?.itemView?.findViewById<TextView>(R.id.balance_txv)?.text =
            StringUtils.separateDecimally(smsItem.f) + " ریال"
        // g drives the colours and the arrow together. True gives green text, a green tint and
        // background, and the up arrow; false gives the red set and the down arrow.
        if (smsItem.g) {
            holder?.itemView?.findViewById<TextView>(R.id.balance_txv)
                ?.setTextColor(ContextCompat.getColor(App.getInstance()!!, R.color.green_600))
            holder?.itemView?.findViewById<ImageView>(R.id.back_icon_iv)
                ?.setColorFilter(ContextCompat.getColor(App.getInstance()!!, R.color.green_400))
            holder?.itemView?.findViewById<View>(R.id.back_icon_iv)
                ?.setBackgroundDrawable(ContextCompat.getDrawable(App.getInstance()!!, R.drawable.green_200))
            holder?.itemView?.findViewById<ImageView>(R.id.imageView3)
                ?.setImageDrawable(ContextCompat.getDrawable(App.getInstance()!!, R.drawable.ic_round_arrow_drop_up_24))
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.balance_txv)
                ?.setTextColor(ContextCompat.getColor(App.getInstance()!!, R.color.red_600))
            holder?.itemView?.findViewById<ImageView>(R.id.back_icon_iv)
                ?.setColorFilter(ContextCompat.getColor(App.getInstance()!!, R.color.redMain))
            holder?.itemView?.findViewById<View>(R.id.back_icon_iv)
                ?.setBackgroundDrawable(ContextCompat.getDrawable(App.getInstance()!!, R.drawable.roud_red_background))
            holder?.itemView?.findViewById<ImageView>(R.id.imageView3)
                ?.setImageDrawable(ContextCompat.getDrawable(App.getInstance()!!, R.drawable.ic_round_arrow_drop_down_24))

        }

        if (partner != null) {
            // This reads back the balance text set above, so it must stay after that assignment.
            // The strikethrough spans the whole string, from 0 to its length.
            val spannable2 = SpannableString(holder!!.itemView.findViewById<TextView>(R.id.balance_txv)?.text)
            spannable2?.setSpan(StrikethroughSpan(), 0, spannable2?.length!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder?.itemView?.findViewById<TextView>(R.id.balance_txv)?.text = spannable2
            // The partner's name goes into reject_reason_txv, and the else branch hides that view
            // for items without a partner.
            holder.itemView.findViewById<TextView>(R.id.reject_reason_txv)?.text = partner.name
            holder.itemView.findViewById<TextView>(R.id.reject_reason_txv)?.visible()
        } else holder?.itemView?.findViewById<TextView>(R.id.reject_reason_txv)?.gone()
    }

    /**
     * Returns h unchanged; getDateString compares the same value against today.
     */
    override fun getDate() = smsItem.h

    override fun getResourceId(): Int = R.layout.sms_item

    /**
     * Each branch builds e.a(smsItem.h) again and compares it with a fresh PersianCalendar for
     * now. A different year always gives the f() form. In the same year, an equal day-of-year
     * gives today, and a gap of one gives yesterday (for example, now on day 120 and the item on
     * day 119). Any other gap, including a later day, falls back to f().
     */
    private fun getDateString(): String {
        val s = when {
            PersianCalendar().get(Calendar.YEAR) != e.a(smsItem.h).get(Calendar.YEAR) -> e.a(smsItem.h).f()
            PersianCalendar().get(Calendar.DAY_OF_YEAR) == e.a(smsItem.h).get(Calendar.DAY_OF_YEAR) -> App.getInstance()!!
                .getString(R.string.today)
            PersianCalendar().get(Calendar.DAY_OF_YEAR) - e.a(smsItem.h).get(Calendar.DAY_OF_YEAR) == 1 -> App.getInstance()!!
                .getString(R.string.yesterday)
            else -> e.a(smsItem.h).f()
        }
        return s
    }
}
