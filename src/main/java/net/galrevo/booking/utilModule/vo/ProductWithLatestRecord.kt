package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep
import com.microsoft.clarity.hk.a_2
import net.galrevo.booking.entities.ProductRecord

/**
 * photo defaults to an empty list when omitted but stays nullable; latestRecord may be null.
 */
@Keep
data class ProductWithLatestRecord(
    val id: a_2,
    val v: a_2,
    val deleted: Boolean,
    val name: String,
    val desc: String?,
    val unit: String,
    val photo: List<String>? = emptyList(),
    val latestRecord: ProductRecord?
)
