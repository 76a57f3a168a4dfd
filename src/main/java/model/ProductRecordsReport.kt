package model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** One product's records report the backend returns (POST /reports/products/{id}/records). */
data class ProductRecordsReport(
    @SerializedName("items")
    val records: List<ProductRecordsReportItem>?
)

/** A record's row in the report: the amount moved and the stock after it. */
data class ProductRecordsReportItem(
    val id: String?,
    val amount: BigDecimal?,
    val stock: BigDecimal?,
    val date: String?,
    val description: String?
) {
    object Diff : DiffUtil.ItemCallback<ProductRecordsReportItem>() {
        override fun areItemsTheSame(oldItem: ProductRecordsReportItem, newItem: ProductRecordsReportItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ProductRecordsReportItem, newItem: ProductRecordsReportItem) = oldItem == newItem
    }
}
