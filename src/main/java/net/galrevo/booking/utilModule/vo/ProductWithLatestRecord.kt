/*
 * Pairs a product's fields, including its deleted flag, with its latest record, which is nullable;
 * photo defaults to an empty list.
 */
package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep
import org.bson.types.ObjectId
import net.galrevo.booking.entities.ProductRecord

@Keep
data class ProductWithLatestRecord(
    val id: ObjectId,
    val v: ObjectId,
    val deleted: Boolean,
    val name: String,
    val desc: String?,
    val unit: String,
    val photo: List<String>? = emptyList(),
    val latestRecord: ProductRecord?
)
