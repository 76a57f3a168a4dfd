/*
 * Immutable value holding three non-null strings, nationalCode, serialNumber and sayadiId, with
 * equality, hashing and printing over all three.
 */
package unnamed;

import java.util.Objects;

public final class ChequeQrData {
    public final String nationalCode;
    public final String sayadiId;
    public final String serialNumber;

    /**
     * The argument order is nationalCode, serialNumber, sayadiId, which differs from the field
     * declaration order, and a null in any of them throws NullPointerException.
     */
    public ChequeQrData(String nationalCode, String serialNumber, String sayadiId) {
        Objects.requireNonNull(nationalCode);
        Objects.requireNonNull(serialNumber);
        Objects.requireNonNull(sayadiId);
        this.nationalCode = nationalCode;
        this.serialNumber = serialNumber;
        this.sayadiId = sayadiId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChequeQrData)) {
            return false;
        }
        ChequeQrData chequeQrData = (ChequeQrData)other;
        if (!Objects.equals(this.nationalCode, chequeQrData.nationalCode) || !Objects.equals(this.serialNumber, chequeQrData.serialNumber) || !Objects.equals(this.sayadiId, chequeQrData.sayadiId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as (nationalCode*31 + serialNumber)*31 + sayadiId, so equal values hash
        // equally and swapping two fields usually changes the hash.
        return this.sayadiId.hashCode() + (this.nationalCode.hashCode() * 31 + this.serialNumber.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String nationalCode = this.nationalCode;
        String serialNumber = this.serialNumber;
        // The printed label is ChequeQrParsedData, not the class name.
        return "ChequeQrParsedData(nationalCode=" + nationalCode + ", serialNumber=" + serialNumber + ", sayadiId=" + this.sayadiId + ")";
    }
}
