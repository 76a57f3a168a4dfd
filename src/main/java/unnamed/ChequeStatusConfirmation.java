/*
 * Value object that records a cheque id with its current and new status, with equality, hash and
 * text form derived from all three fields.
 */
package unnamed;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public final class ChequeStatusConfirmation implements StatusTransition {
    public final String chequeId;
    public final ChequeStatus currentStatus;
    public final ChequeStatus newStatus;

    public ChequeStatusConfirmation(String chequeId, ChequeStatus currentStatus, ChequeStatus newStatus) {
        this.chequeId = chequeId;
        this.currentStatus = currentStatus;
        this.newStatus = newStatus;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChequeStatusConfirmation)) {
            return false;
        }
        ChequeStatusConfirmation chequeStatusConfirmation = (ChequeStatusConfirmation) obj;
        // The two statuses are compared by reference with ==, and the id with equals.
        return chequeId.equals(chequeStatusConfirmation.chequeId) && currentStatus == chequeStatusConfirmation.currentStatus && newStatus == chequeStatusConfirmation.newStatus;
    }

    public int hashCode() {
        // Computes 31*(31*h(id)+h(current))+h(new); for example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026. A null field throws NullPointerException here.
        return newStatus.hashCode() + ((currentStatus.hashCode() + (chequeId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Confirmation(chequeId=" + chequeId + ", currentStatus=" + currentStatus + ", newStatus=" + newStatus + ")";
    }
}
