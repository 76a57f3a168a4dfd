package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion

/**
 * A row of table cheque. status is stored as ChequeStatus.value; a status change arrives as the
 * whole row again and replaces the stored one. ChequeView shows it joined with its bills.
 */
@Entity(tableName = "cheque")
data class ChequeEntity(
    val bankId: Int,
    @PrimaryKey val chequeId: ChequeId,
    val v: ChequeVersion,
    val serialNumber: String?,
    val sayadiId: String?,
    val issuerNationalCode: String?,
    val receiverNationalCode: String?,
    val issueDate: String,
    val dueDate: String,
    val photos: List<String>,
    val status: ChequeStatus,
    val deleted: Boolean,
) {
    companion object {
        /** Builds the entity from the id and version texts, for Java row readers (ChequeBillRowMapper). */
        @JvmStatic
        fun fromRow(
            bankId: Int, chequeId: String, v: String, serialNumber: String?, sayadiId: String?,
            issuerNationalCode: String?, receiverNationalCode: String?, issueDate: String, dueDate: String,
            photos: List<String>, status: ChequeStatus, deleted: Boolean,
        ): ChequeEntity = ChequeEntity(
            bankId, ChequeId.of(chequeId), ChequeVersion.of(v), serialNumber, sayadiId,
            issuerNationalCode, receiverNationalCode, issueDate, dueDate, photos, status, deleted,
        )
    }
}
