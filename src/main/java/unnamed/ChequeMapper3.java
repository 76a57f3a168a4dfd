/*
 * Converts an edit-cheque response DTO into a ChequeEntity in one static call, copying each field
 * across and converting the id, version and status through their companion factories.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeId;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.cheque.domain.model.ChequeVersion;

public final class ChequeMapper3 {
    public static ChequeEntity toCheque(final EditChequeResponseDto editChequeResponseDto) {
        // Arguments are positional, so their order must match the ChequeEntity constructor; status
        // is mapped from its API form by ChequeStatus.Companion.fromApi.
        return new ChequeEntity(
                editChequeResponseDto.getBankId(),
                ChequeId.Companion.of_mg8kIyY(editChequeResponseDto.getId()),
                ChequeVersion.Companion.of_fkhYuLU(editChequeResponseDto.getVersion()),
                editChequeResponseDto.getSerialNumber(),
                editChequeResponseDto.getSayadiId(),
                editChequeResponseDto.getIssuerNationalCode(),
                editChequeResponseDto.getReceiverNationalCode(),
                editChequeResponseDto.getIssueDate(),
                editChequeResponseDto.getDueDate(),
                editChequeResponseDto.getPhotos(),
                ChequeStatus.Companion.fromApi(editChequeResponseDto.getStatus()),
                editChequeResponseDto.isDeleted()
        );
    }
}
