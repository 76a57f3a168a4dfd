package model

import com.google.gson.annotations.SerializedName
import net.galrevo.booking.entities.Bill

/**
 * A book's or a partner's bills report the backend returns (POST /reports/v2/books/{id}/bills,
 * /reports/v2/partners/{id}/bills): its bills over the range, oldest first.
 */
data class BookBillsReport(
    @SerializedName("items")
    val rows: List<Bill>?
)
