package net.galrevo.booking.entities.bill

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.bson.types.ObjectId

/**
 * A row of table Bill. credit is the signed amount the bill adds to its partner's balance; paid
 * is what an invoice has settled. Amounts are stored in the app's smallest unit.
 */
@Entity(
    tableName = "Bill",
    indices = [Index(name = "partnerIdCreatedAtIndex", value = ["partnerId", "createdAt"])]
)
data class BillEntity(
    @PrimaryKey val billId: ObjectId,
    val partnerId: ObjectId,
    val credit: Long,
    val paid: Long,
    val deleted: Boolean,
    val billPartnerDeleted: Boolean,
    val billBookDeleted: Boolean,
    val type: String,
    val description: String?,
    val createdAt: String?,
    val photos: List<String>,
)
