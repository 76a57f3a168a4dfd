/*
 * Holds one book's partner report for a date range, with Gson mapping each property to its JSON
 * key. getSortablePartners turns the report's items into SortablePartner rows, filling in the
 * book's id and name from the enclosing report.
 */
package net.galrevo.booking.entities.partner

import com.google.gson.annotations.SerializedName
import unnamed.BookDetails
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange
import unnamed.PartnerItem
import unnamed.SortablePartner
import unnamed.UserProfile

data class BookPartnersReport(
        @SerializedName("range")
        val range: DateRange,
        @SerializedName("currency")
        val currency: String = "irt",
        @SerializedName("unit")
        val unit: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("createdBy")
        val createdBy: UserProfile,
        @SerializedName("description")
        val description: String?,
        @SerializedName("book")
        val book: BookDetails,
        @SerializedName("items")
        val items: List<PartnerItem>
) {
        /**
         * Maps each item to exactly one SortablePartner, in the same order, so empty items give an
         * empty list. Fields an item does not carry (observer, update time, national and postal
         * codes, address) are set to null.
         */
        fun getSortablePartners(): List<SortablePartner> {
                return this.items.map { item ->
                        SortablePartner(partnerId = item.partnerId, observerId = null, balance = item.balance, name = item.name, bookId = this.book.id, phone = item.phone, updatedAt = null, bookName = this.book.name, nationalCode = null, postalCode = null, address = null)
                }
        }
}
