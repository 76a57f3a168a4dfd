/*
 * Converts a ChequeBillDto into a MyFileInfo, wrapping the raw cheque id and version in ChequeId
 * and ChequeVersion and copying bill id, partner id and deleted flag as they are.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeId;
import net.galrevo.booking.cheque.domain.model.ChequeVersion;

public abstract class ChequeMapper {
   public static final MyFileInfo toChequeModel(ChequeBillDto dto) {
      return new MyFileInfo(ChequeId.Companion.of_mg8kIyY(dto.getChequeId()), dto.getBillId(), dto.getPartnerId(), ChequeVersion.Companion.of_fkhYuLU(dto.getVersion()), dto.isDeleted());
   }
}
