/*
 * Converts cheques between three shapes. toResponse turns a DomainCheque into a ChequeEntity by
 * reading its fields directly, and fromResponse turns a Cheque, read through getters, into a
 * DomainCheque. The two methods do not use the same argument order: ChequeEntity takes the
 * national codes before the dates, while DomainCheque takes the dates first.
 */
package unnamed;

import java.util.List;

import net.galrevo.booking.cheque.domain.model.ChequeId;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.cheque.domain.model.ChequeVersion;

public abstract class ChequeMapper2 {
    /**
     * Null photos become an empty list, so ChequeEntity built here never receives null photos.
     */
    public static final ChequeEntity toResponse(DomainCheque cheque) {
        List<String> safePhotos = cheque.photos != null ? cheque.photos : kotlin.collections.CollectionsKt.emptyList();

        // Arguments are positional and must follow the ChequeEntity constructor order.
        return new ChequeEntity(
                cheque.bankId,
                cheque.id,
                cheque.version,
                cheque.serialNumber,
                cheque.sayadiId,
                cheque.issuerNationalCode,
                cheque.receiverNationalCode,
                cheque.issueDate,
                cheque.dueDate,
                safePhotos,
                cheque.status,
                cheque.deleted
        );
    }

    /**
     * The raw id and version are wrapped by their companion factories, and the status is mapped
     * through ChequeStatus.fromApi. Photos are passed exactly as getPhotos returns them, with no
     * null substitution here.
     */
    public static final DomainCheque fromResponse(Cheque cheque) {
        return new DomainCheque(
                cheque.getBankId(),
                ChequeId.Companion.of_mg8kIyY(cheque.getId()),
                ChequeVersion.Companion.of_fkhYuLU(cheque.getVersion()),
                cheque.getSerialNumber(),
                cheque.getSayadiId(),
                cheque.getIssueDate(),
                cheque.getDueDate(),
                cheque.getIssuerNationalCode(),
                cheque.getReceiverNationalCode(),
                cheque.getPhotos(),
                ChequeStatus.Companion.fromApi(cheque.getStatus()),
                cheque.isDeleted()
        );
    }
}
