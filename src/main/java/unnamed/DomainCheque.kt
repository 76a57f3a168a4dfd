package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion

/** A cheque as the sync reads it (the fields ChequeMapper2 maps, in its order). */
data class DomainCheque(
    val bankId: Int,
    val id: ChequeId,
    val version: ChequeVersion,
    val serialNumber: String?,
    val sayadiId: String?,
    val issueDate: String,
    val dueDate: String,
    val issuerNationalCode: String?,
    val receiverNationalCode: String?,
    val photos: List<String>?,
    val status: ChequeStatus,
    val deleted: Boolean,
)

/** A cheque-bill link as the sync reads it (the fields ChequeMapper maps). */
data class DomainChequeBill(
    val chequeId: ChequeId,
    val billId: String,
    val partnerId: String,
    val version: ChequeVersion,
    val deleted: Boolean,
)

/** Kotlin form of ChequeMapper2.fromResponse: id and version wrapped, the API status converted. */
fun ChequeDto.toChequeDomain(): DomainCheque = DomainCheque(
    bankId, ChequeId.of(id), ChequeVersion.of(v), serialNumber, sayadiId, issueDate, dueDate,
    issuerNationalCode, receiverNationalCode, photos, ChequeStatus.fromApi(status), deleted,
)

/** Kotlin form of ChequeMapper2.toResponse: null photos become an empty list. */
fun DomainCheque.toChequeEntity(): ChequeEntity = ChequeEntity(
    bankId = bankId, chequeId = id, v = version, serialNumber = serialNumber, sayadiId = sayadiId,
    issuerNationalCode = issuerNationalCode, receiverNationalCode = receiverNationalCode,
    issueDate = issueDate, dueDate = dueDate, photos = photos ?: emptyList(), status = status, deleted = deleted,
)

/** Kotlin form of ChequeMapper.toChequeModel. */
fun ChequeBillDto.toChequeBillModel(): DomainChequeBill =
    DomainChequeBill(ChequeId.of(chequeId), billId, partnerId, ChequeVersion.of(v), deleted)
