/*
 * Describes a plan; price, duration days and pre-discount price are strings, not numbers.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

/**
 * Equality covers all twelve fields.
 */
@Keep
data class ReferPlan(
    val id: String,
    val index: Int,
    val hidden: Boolean,
    val name: String,
    val price: String,
    val durationDays: String,
    val description: String,
    val priceBeforeDiscount: String,
    val isFeatured: Boolean,
    val iId: String,
    val mId: String,
    val bId: String,
)
