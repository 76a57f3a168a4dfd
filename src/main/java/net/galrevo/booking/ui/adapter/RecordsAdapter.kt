package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.LayoutInventoryReportItemBinding
import model.ProductRecordsReportItem
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import unnamed.ProductEntity
import unnamed.formatDecimal

/** Rows of a product's records report: amount and stock after it in the product's unit. */
class RecordsAdapter(private val onClick: (ProductRecordsReportItem) -> Unit) :
    ListAdapter<ProductRecordsReportItem, RecordsAdapter.ItemViewHolder>(ProductRecordsReportItem.Diff) {
    var currentProduct: ProductEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInventoryReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ItemViewHolder(private val binding: LayoutInventoryReportItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProductRecordsReportItem) {
            val unit = currentProduct?.unit.orEmpty()
            binding.txtProductName.text = "${item.amount?.formatDecimal()} $unit"
            binding.txtPrice.text = "${item.stock?.formatDecimal()} $unit"
            binding.txtCreatedDate.text = item.date
            binding.txtDescription.text = item.description.replaceNewLineWithSpace()
            binding.root.setOnClickListener { onClick(item) }
        }
    }
}
