/*
 * Fields sent to create a product; name, unit and photo must be given.
 */
package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep

@Keep
data class ProductCreationBody(
    val name: String,
    val unit: String,
    val unitPrice: Long? = null,
    val desc: String? = null,
    val photo: List<String>?,
    val localId: String? = null
)
