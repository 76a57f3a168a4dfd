package unnamed

import net.galrevo.booking.cheque.domain.model.ChequeStatus

/** Turns the edit response of ChequeApi into the Cheque model (written from its one caller, EditChequeRepositoryImpl). */
class ChequeResponseMapper {
    fun toCheque(dto: EditChequeResponseDto): Cheque? = Cheque(
        dto.id, dto.deleted, ChequeStatus.fromApi(dto.status), dto.photos, dto.serialNumber, dto.sayadiId,
        dto.bankId, dto.issuerNationalCode, dto.receiverNationalCode, dto.issueDate, dto.dueDate, null,
    )
}
