/*
 * Holds a pair of date bounds that Gson writes under the JSON keys "$lt" (toDate) and "$gt"
 * (fromDate), and passes them between Android components as a Parcelable.
 */
package net.galrevo.booking.ui.sharedpartner_compose.utils.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.endOfDay
import unnamed.formatIsoDateTime

/**
 * Defaults are computed on each construction, so a default toDate follows the clock at that
 * moment, while fromDate defaults to the Unix epoch in ISO_INSTANT form.
 */
data class DateRange(
    @SerializedName("\$lt")
    val toDate: String = LocalDateTime.now().endOfDay().formatIsoDateTime(),
    @SerializedName("\$gt")
    val fromDate: String = DateTimeFormatter.ISO_INSTANT.format(Instant.EPOCH)
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in constructor order, which createFromParcel relies on when it reads the strings
        // back positionally; a null string read back throws.
        parcel.writeString(toDate)
        parcel.writeString(fromDate)
    }

    companion object CREATOR : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange =
            DateRange(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)
    }
}
