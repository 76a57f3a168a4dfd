package net.galrevo.booking.entities

import androidx.room.DatabaseView
import org.bson.types.ObjectId

/**
 * One row per partner archived with its book (view ArchivedPartnersView, created by
 * AppDatabaseOpenDelegate), with the sums of its bills archived alongside.
 */
@DatabaseView(viewName = "ArchivedPartnersView")
data class ArchivedPartnersView(
    val archived_partnerId: ObjectId,
    val archived_partnerV: ObjectId,
    val archived_deleted: Boolean,
    val archived_partnerBookDeleted: Boolean,
    val archived_partnerName: String?,
    val archived_partnerPhone: String?,
    val archived_isRegistered: Boolean,
    val archived_partnerNetBalance: Long?,
    val archived_partnerNetNegativeBalance: Double,
    val archived_partnerNetPositiveBalance: Double,
    val archived_bookId: ObjectId,
)
