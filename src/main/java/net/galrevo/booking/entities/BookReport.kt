/*
 * Describes a book report read with Gson and turns its items into customer-state rows.
 */
package net.galrevo.booking.entities

import com.google.gson.annotations.SerializedName

import unnamed.User

import f5.Book
import f5.CustomerState
import f5.ReportItem
import f5.ReportRange

/**
 * JSON keys match the property names; only description may be null.
 */
data class BookReport(

        @SerializedName("range")
        val range: ReportRange,

        @SerializedName("currency")
        val currency: String = "irt",

        @SerializedName("unit")
        val unit: String,

        @SerializedName("createdAt")
        val createdAt: String,

        @SerializedName("createdBy")
        val createdBy: User,

        @SerializedName("description")
        val description: String?,

        @SerializedName("book")
        val book: Book,

        @SerializedName("items")
        val items: List<ReportItem>

) {

/**
 * Maps items one to one and in order. Each row takes the book's balance, isManager and isNegative
 * are always false, and empty items give an empty list.
 */
fun getSortablePartners(): List<CustomerState> {
    return items.map {
        CustomerState(
                id = it.id,
                isManager = false,
                cRemainD = it.remanD,
                cRemain = it.remain,
                balance = book.balance,
                isCreditor = it.isCreditor,
                isNegative = false,
                name = it.name
        )
    }
}

}
