package net.galrevo.booking.entities

import androidx.room.DatabaseView
import org.bson.types.ObjectId

/**
 * One row per live partner with the sums of its live bills (view PartnersView, created by
 * AppDatabaseOpenDelegate). partnerNetBalance is null for a partner without bills.
 */
@DatabaseView(viewName = "PartnersView")
data class PartnersView(
    val partnerId: ObjectId,
    val partnerV: ObjectId,
    val deleted: Boolean,
    val partnerBookDeleted: Boolean,
    val partnerName: String?,
    val partnerPhone: String?,
    val isRegistered: Boolean,
    val partnerNetBalance: Long?,
    val partnerNetPositiveBalance: Double,
    val partnerNetNegativeBalance: Double,
    val bookId: ObjectId,
)
