/*
 * Immutable form value that pairs a possibly null partner name with a date, with copy, equality,
 * hashing and text forms. inputDate is dereferenced in equals and hashCode, so it must not be
 * null. hashCode and toString also fold in a fixed zero balance and a null attachment list that
 * are not stored as fields.
 */
package unnamed;

import java.util.Objects;

public final class OnBoardingInvoiceFormState {
    public final String partnerName;
    public final JalaliDate inputDate;

    public OnBoardingInvoiceFormState(
            String partnerName,
            JalaliDate inputDate) {
        this.partnerName = partnerName;
        this.inputDate = inputDate;
    }

    public static OnBoardingInvoiceFormState copy$default(
            OnBoardingInvoiceFormState onBoardingInvoiceFormState,
            String str,
            JalaliDate inputDate,
            int i) {
        // Bit 1 of the mask keeps the current partner name and bit 2 keeps the current date. For
        // example, mask 3 copies both, and mask 2 takes the new name and keeps the date.
        if ((i & 1) != 0) {
            str = onBoardingInvoiceFormState.partnerName;
        }
        String partnerName = str;

        if ((i & 2) != 0) {
            inputDate = onBoardingInvoiceFormState.inputDate;
        }
        JalaliDate date = inputDate;

        return new OnBoardingInvoiceFormState(partnerName, date);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingInvoiceFormState)) {
            return false;
        }
        OnBoardingInvoiceFormState onBoardingInvoiceFormState = (OnBoardingInvoiceFormState) obj;
        return Objects.equals(this.partnerName, onBoardingInvoiceFormState.partnerName) && this.inputDate.equals(onBoardingInvoiceFormState.inputDate);
    }

    @Override
    public final int hashCode() {
        String str = this.partnerName;
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        // For example, a null name and a date hash h give ((h + 0) * 31 + 0) * 31, since
        // Long.hashCode(0L) is 0.
        return ((this.inputDate.hashCode() + hashCode2) * 31 + Long.hashCode(0L)) * 31;
    }

    @Override
    public final String toString() {
        return "OnBoardingInvoiceFormState(partnerName=" + this.partnerName + ", inputDate=" + this.inputDate + ", " +
                "totalBalance=" + 0 + ", " +
                "attachmentList=" + (null) + ")";
    }
}
