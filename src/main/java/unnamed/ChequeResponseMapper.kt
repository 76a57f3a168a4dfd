package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion

/**
 * The mapper EditChequeRepositoryImpl names; Kotlin form of ChequeMapper3.toCheque (Java cannot build
 * ChequeEntity, whose id and version are value classes): id and version wrapped, status through fromApi.
 */
class ChequeResponseMapper {
    fun toCheque(dto: EditChequeResponseDto): ChequeEntity = ChequeEntity(
        dto.bankId, ChequeId.of(dto.id), ChequeVersion.of(dto.v), dto.serialNumber, dto.sayadiId,
        dto.issuerNationalCode, dto.receiverNationalCode, dto.issueDate, dto.dueDate, dto.photos,
        ChequeStatus.fromApi(dto.status), dto.deleted,
    )
}
