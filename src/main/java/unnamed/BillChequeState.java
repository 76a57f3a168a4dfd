/*
 * Immutable value holding a cheque's connection flag, status, amount, bank model and loading flag,
 * with field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.cheque.domain.model.ChequeStatus;

public final class BillChequeState {
    public final ChequeStatus chequeStatus;
    public final long chequeAmount;
    public final BankModel bankModel;
    public final boolean isLoading;
    public final boolean isConnectedToCheque;

    public BillChequeState(boolean z, int i) {
        // Default constructor in the Kotlin default-mask style, where only bit 16 of i is
        // examined. With i=16 isLoading is forced true, and with i=0 it takes z. Every other field
        // starts as false, null or 0.
        this(false, null, 0L, null, (i & 16) != 0 ? true : z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillChequeState)) {
            return false;
        }
        BillChequeState billChequeState = (BillChequeState) obj;
        if (this.isConnectedToCheque != billChequeState.isConnectedToCheque) {
            return false;
        }
        // Status is compared by reference rather than with equals(), while the bank model uses
        // null-safe Objects.equals.
        if (this.chequeStatus != billChequeState.chequeStatus) {
            return false;
        }
        if (this.chequeAmount != billChequeState.chequeAmount) {
            return false;
        }
        if (!Objects.equals(this.bankModel, billChequeState.bankModel)) {
            return false;
        }
        return this.isLoading == billChequeState.isLoading;
    }

    @Override
    public final int hashCode() {
        // Hash chain in field order with multiplier 31, nulls counting as 0. For example, all
        // defaults with isLoading true step 1237*31 to 38347, then 1188757, then 36851467, and
        // finally 36851467*31 + 1231 = 1142396708.
        int m = Boolean.hashCode(this.isConnectedToCheque) * 31;
        ChequeStatus chequeStatus = this.chequeStatus;
        int hashCode = (m + (chequeStatus == null ? 0 : chequeStatus.hashCode())) * 31;
        int m2 = (hashCode + Long.hashCode(this.chequeAmount)) * 31;
        BankModel bankModel = this.bankModel;
        return Boolean.hashCode(this.isLoading) + ((m2 + (bankModel != null ? bankModel.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "BillChequeState(isConnectedToCheque=" + this.isConnectedToCheque + ", chequeStatus=" + this.chequeStatus + ", chequeAmount=" + this.chequeAmount + ", bankModel=" + this.bankModel + ", isLoading=" + this.isLoading + ")";
    }

    public BillChequeState(boolean z, ChequeStatus chequeStatus, long j, BankModel bankModel, boolean z2) {
        this.isConnectedToCheque = z;
        this.chequeStatus = chequeStatus;
        this.chequeAmount = j;
        this.bankModel = bankModel;
        this.isLoading = z2;
    }
}
