package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import net.galrevo.booking.entities.ProductWithRecord
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.AppHelpers
import unnamed.InvoiceProductItemBinding

/**
 * The lines of an invoice being written or edited. Its owner changes [items] itself and tells the
 * adapter which rows changed; a row tap asks [listener] to edit the line, its delete button to
 * remove it.
 */
class InvoiceLinesAdapter : RecyclerView.Adapter<InvoiceLinesAdapter.ItemViewHolder>() {

    interface Listener {
        fun onEdit(item: ProductWithRecord)
        fun onRemove(item: ProductWithRecord)
    }

    val items = ArrayList<ProductWithRecord>()
    var listener: Listener? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(InvoiceProductItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(val binding: InvoiceProductItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        fun bind(item: ProductWithRecord) {
            val product = item.product.product
            binding.tvProductName.text = product.name
            // The amount with the product's unit, and the total (amount × unit price, whole rials).
            binding.tvProductCount.text = AppHelpers.formatDecimal(item.amount) + " " + product.unit
            val total = item.amount.multiply(BigDecimal.valueOf(item.unitPrice)).toLong()
            binding.tvPrice.text = CurrencyHelp.toBookCurrencyDelimited(total) + " " + CurrencyHelp.bookCurrencySymbol
            binding.ivAvatar.setImageResource(0)
            binding.divider.visibility = View.VISIBLE
            binding.btnDelete.setOnClickListener { listener?.onRemove(item) }
            itemView.setOnClickListener { listener?.onEdit(item) }
        }
    }
}
