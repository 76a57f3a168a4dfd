/*
 * Shows bank transactions as RecyclerView rows through a ListAdapter whose diff rule the caller
 * passes in. onCreateViewHolder inflates one binding per row, and onBindViewHolder hands the item
 * at that position to ItemViewHolder.bind, which sets the row from that transaction alone. The
 * sign of amount picks green or red colors, the arrow icon and the deposit or withdraw label.
 * Whether party is present picks between a bold built sentence and the plain description.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutBankTransactionItemBinding
import model.BankTransaction
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.toSpannableString
import net.galrevo.booking.utilModule.general.visible

class ListAdapterBankTransactionsReport(diffCallback: DiffUtil.ItemCallback<BankTransaction>) :
    ListAdapter<BankTransaction, ListAdapterBankTransactionsReport.ItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LayoutBankTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val binding: LayoutBankTransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the inflated root and used for string lookups; colors and drawables come from
         * App.instance instead.
         */
        val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(item: BankTransaction) {
            binding.root.apply {
                // Views touched here are set again on each bind, since a recycled holder still
                // shows the previous transaction's state.
                binding.txtCreatedDate.visible()
                /**
                 * initialize
                 */
                binding.descriptionLayout.mainBoy.isVisible = false

                /**
                 * colors
                 */
                if (item.amount > 0) {
                    // Only a strictly positive amount is green; zero falls into the red branch
                    // together with withdrawals.
                    binding.txtPrice.setTextColor(ContextCompat.getColor(App.instance!!, R.color.green_700))
                    binding.imageArrow.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.green_500))
                    binding.imageArrow.background = ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_green)
                    binding.imageArrowIcon.setImageDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_down_green))
                } else {
                    binding.txtPrice.setTextColor(ContextCompat.getColor(App.instance!!, R.color.red_700))
                    binding.imageArrow.setColorFilter(ContextCompat.getColor(App.instance!!, R.color.red_500))
                    binding.imageArrow.background = ContextCompat.getDrawable(App.instance!!, R.drawable.bg_rounded_circle_red)
                    binding.imageArrowIcon.setImageDrawable(ContextCompat.getDrawable(App.instance!!, R.drawable.ic_arrow_up_red))

                }


                /**
                 * price
                 */
                val priceLine1 = if (item.amount > 0) context.getString(R.string.the_deposit) else context.getString(R.string.withdraw)


                // The amount text starts the builder, so its length marks where the currency and
                // label begin; for a 7-character amount text the smaller span covers index 7 to
                // the end.
                val spannable = SpannableStringBuilder()
                    .append("${
                        CurrencyHelp.toTomanDelimited(
                            item.amount
                        )
                    }")
                val amountSpan = RelativeSizeSpan(0.8f)
                // the smaller size covers the currency and the label, not the amount
                val amountEnd = spannable.length
                // The currency word is padded by a space on each side, and the label follows it.
                spannable.append(" ${context.getString(R.string.toman)} ")
                    .append("${priceLine1.addTrailingSpace()}")
                // SPAN_INCLUSIVE_EXCLUSIVE keeps text inserted at the start of the range inside
                // the 0.8 size and text appended at its end outside it.
                spannable.setSpan(amountSpan, amountEnd, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.txtPrice.text = spannable.toSpannableString()

                /**
                 * description
                 */
                if (item.party != null) {
                    //payType
                    val priceLine1 = if (item.amount > 0) context.getString(R.string.deposit) else context.getString(R.string.pay)
                    // These names shadow the outer priceLine1 and spannable; the price text is
                    // already set, so only the description uses them.
                    val priceLine2 = if (item.amount > 0) context.getString(R.string.from_mid) else context.getString(R.string.to_mid)


                    val spannable = SpannableStringBuilder()
                    val modelNameSpan = StyleSpan(Typeface.BOLD)
                    // Each bold span starts at the builder's current length, so only the action
                    // word and the party name are bold and the connector between them stays
                    // regular.
                    val payTypeStart = spannable.length
                    spannable.append(priceLine1)
                    spannable.setSpan(modelNameSpan, payTypeStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.append(priceLine2)
                    val nameSpan = StyleSpan(Typeface.BOLD)
                    val nameStart = spannable.length
                    // A party whose mid or cName is null still gets the sentence, ending right
                    // after the connector with an empty bold range.
                    spannable.append(item.party?.mid?.cName ?: "")
                    spannable.setSpan(nameSpan, nameStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    binding.txtPriceLine1.setText(spannable.toSpannableString())
                } else {
                    // Without a party the raw description is shown, or empty text when it is null,
                    // so a recycled row does not keep an earlier sentence.
                    binding.txtPriceLine1.text = item.description ?: ""
                }
            }
        }
    }
}
