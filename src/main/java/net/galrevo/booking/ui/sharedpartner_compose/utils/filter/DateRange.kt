package net.galrevo.booking.ui.sharedpartner_compose.utils.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import unnamed.endOfDay
import unnamed.formatIsoDateTime

/**
 * Serialized as "$lt"/"$gt" bounds. By default the range runs from the Unix epoch to the end of
 * the day the instance is created, not the day it is sent.
 */
@Parcelize
data class DateRange(
    @SerializedName("\$lt")
    val toDate: String = LocalDateTime.now().endOfDay().formatIsoDateTime(),
    @SerializedName("\$gt")
    val fromDate: String = DateTimeFormatter.ISO_INSTANT.format(Instant.EPOCH)
) : Parcelable
