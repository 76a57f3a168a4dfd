/*
 * Gson-mapped partner report for one book over a date range, which can turn its items into
 * Partner2 values tied to that book.
 */
package net.galrevo.booking.entities

import cards.CardInfo
import com.google.gson.annotations.SerializedName
import models.Book3
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import models.Partner2
import models.ReportItem

data class BookPartnersReport(
    @SerializedName("range") val range: DateRange,
    @SerializedName("currency") val currency: String = "irt",
    @SerializedName("unit", ) val unit: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("createdBy") val createdBy: CardInfo,
    @SerializedName("description") val description: String?,
    @SerializedName("book") val book: Book3,
    @SerializedName("items", ) val items: List<ReportItem>





) {
    /**
     * One Partner2 per item, in item order; no items gives an empty list.
     */
    fun getSortablePartners(): List<Partner2> = items.map {
        // Both flags start false, and the book id comes from the report.
        Partner2(
            it.code,
            false,
            it.shareScore,
            it.wallet,
            book.id,
            it.address,
            false,
            it.appWallet
        )
    }
}
