/*
 * Cheque action value that carries the cheque type, an amount, a source string and an optional
 * existing cheque. It supports value-based equality, hashing and a readable toString.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.cheque.domain.model.ChequeType;

public final class InitializeChequeAction extends ChequeAction {

    public final ChequeType chequeType;
    public final long amount;
    public final String source;
    public final Cheque existingCheque;

    public InitializeChequeAction(ChequeType chequeType, long amount, String source, Cheque existingCheque) {
        // Calling getClass() on chequeType fails with NullPointerException for null, before any
        // field is assigned.
        chequeType.getClass();
        this.chequeType = chequeType;
        this.amount = amount;
        this.source = source;
        this.existingCheque = existingCheque;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InitializeChequeAction)) {
            return false;
        }
        InitializeChequeAction initializeChequeAction = (InitializeChequeAction) object;
        // chequeType is compared with ==, so equal types must be the same instance. existingCheque
        // may be null and goes through Objects.equals, while source is compared with equals
        // directly.
        if (this.chequeType != initializeChequeAction.chequeType || this.amount != initializeChequeAction.amount || !this.source.equals(initializeChequeAction.source) || !Objects.equals(this.existingCheque, initializeChequeAction.existingCheque)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds type, amount and source through the combiner helpers, each with multiplier 31, and
        // then adds the existing cheque's hash, or 0 when it is null.
        return HashCombiner2.combine(HashCombiner.combine(this.chequeType.hashCode() * 31, 31, this.amount), 31, this.source) + (this.existingCheque == null ? 0 : this.existingCheque.hashCode());
    }

    @Override
    public final String toString() {
        return "InitializeCheque(chequeType=" + this.chequeType + ", amount=" + this.amount + ", source=" + this.source + ", existingCheque=" + this.existingCheque + ")";
    }
}
