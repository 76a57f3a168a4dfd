/*
 * Shows inventory report rows through a ListAdapter with a caller-supplied diff rule, one binding
 * per row. bind resets the name, price and avatar views, then writes the stock line in
 * txtCreatedDate from the sign of stock: red shortage text for a negative value, a fixed label for
 * zero, and the plain amount with its unit otherwise.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutInventoryReportItemBinding
import java.math.BigDecimal
import model.InventoryReportItem
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import unnamed.formatDecimal

class ListAdapterInventoryReport(diffCallback: DiffUtil.ItemCallback<InventoryReportItem>) :
    ListAdapter<InventoryReportItem, ListAdapterInventoryReport.ItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = LayoutInventoryReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(private val binding: LayoutInventoryReportItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(item: InventoryReportItem) {
            binding.root.apply {
                /**
                 * Common View
                 */
                binding.txtProductName.text = item.name.replaceNewLineWithSpace()
                // Drawables, price and avatar are reset on each bind so a recycled row carries
                // nothing from its previous item; the price view stays hidden.
                binding.txtProductName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.txtPrice.gone()
                binding.txtPrice.text = ""
                binding.imageAvatar.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_no_photo_with_padding
                    )
                )
                /**
                 * Common View End
                 */
                /**
                 * Stock
                 */

                // zero-width non-joiner
                val arabicYa = "\u200c"


                // A negative BigDecimal prints with a leading minus, so this catches values below
                // zero; for -2.5 the text shows the formatted absolute value 2.5, the unit and a
                // fixed suffix, all in red.
                if (item.stock.toString().startsWith("-")) {
                    val spannable = SpannableStringBuilder()
                    val color = App.instance!!.resources.getColor(R.color.red_600)
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    val spanStart = spannable.length

                    // The zero-width non-joiner goes in first, inside the red range, ahead of the
                    // number.
                    spannable.append(arabicYa)
                    spannable.append(item.stock.abs().formatDecimal())
                    spannable.append(" ")
                    spannable.append(item.unit)
                    spannable.append(" کسری دارید")
                    spannable.setSpan(
                        foregroundColorSpan,
                        spanStart,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.txtCreatedDate.text = spannable

                } else if (item.stock.compareTo(BigDecimal.ZERO) == 0) {
                    binding.txtCreatedDate.text = "فاقد موجودی"
                } else {
                    // Only positive stock arrives here, so abs leaves the value unchanged and the
                    // text gets no color span.
                    binding.txtCreatedDate.text =
                        SpannableStringBuilder()
                            .append(arabicYa)
                            .append("${item.stock.abs().formatDecimal()} ${item.unit}")
                }


// Description
                binding.txtDescription.text = item.description.replaceNewLineWithSpace()
            }
        }
    }

}
