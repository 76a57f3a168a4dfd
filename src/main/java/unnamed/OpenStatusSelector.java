/*
 * Carries a cheque's id, current status and amount as a status-change action. equals and hashCode
 * use all three fields, and the status is compared by reference.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public final class OpenStatusSelector implements StatusChangeAction {
    public final String chequeId;
    public final long chequeAmount;
    public final ChequeStatus currentStatus;

    public OpenStatusSelector(String chequeId, ChequeStatus currentStatus, long chequeAmount) {
        // Fails at construction with a NullPointerException when the status is null. chequeId is
        // not checked here, but equals and hashCode call methods on it, so a null id throws there.
        currentStatus.getClass();
        this.chequeId = chequeId;
        this.currentStatus = currentStatus;
        this.chequeAmount = chequeAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenStatusSelector) {
                OpenStatusSelector openStatusSelector = (OpenStatusSelector) obj;
                if (this.chequeId.equals(openStatusSelector.chequeId) && this.currentStatus == openStatusSelector.currentStatus && this.chequeAmount == openStatusSelector.chequeAmount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((id hash times 31 plus status hash) times 31) plus the amount's
        // Long hash.
        return Long.hashCode(this.chequeAmount) + ((this.currentStatus.hashCode() + (this.chequeId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenStatusSelector(chequeId=");
        sb.append(this.chequeId);
        sb.append(", currentStatus=");
        sb.append(this.currentStatus);
        sb.append(", chequeAmount=");
        return SqlTextJoiner.appendLongAndSuffix(this.chequeAmount, ")", sb);
    }
}
