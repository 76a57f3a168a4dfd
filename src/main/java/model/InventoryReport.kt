package model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The inventory report the backend returns (POST /reports/products): a row a product. */
data class InventoryReport(
    @SerializedName("items")
    val orderProducts: List<InventoryReportItem>?
) {
    fun items() = orderProducts
}

/** A product's row in the inventory report: its stock in its unit. */
data class InventoryReportItem(
    val productId: String?,
    val name: String?,
    val unit: String?,
    val stock: BigDecimal,
    val description: String?
) {
    /** Rows of the same product are the same item. */
    object Diff : DiffUtil.ItemCallback<InventoryReportItem>() {
        override fun areItemsTheSame(oldItem: InventoryReportItem, newItem: InventoryReportItem) = oldItem.productId == newItem.productId
        override fun areContentsTheSame(oldItem: InventoryReportItem, newItem: InventoryReportItem) = oldItem == newItem
    }
}
