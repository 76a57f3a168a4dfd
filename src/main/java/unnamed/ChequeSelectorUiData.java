/*
 * Fixed display data for a cheque selector. Every field is a constant, so all instances compare
 * equal, share one hash code and print the same text.
 */
package unnamed;

import net.galrevo.booking.R;


public final class ChequeSelectorUiData {
    public final String bookName = "دفتر حساب و کتاب";
    public final int bankIcon = R.drawable.ic_melli_bank_big;
    public final String name = "سارا احمدی";
    public final String status = "جاری";
    public final String sayadiId = "1515635154131535";

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChequeSelectorUiData)) {
                return false;
            }
            ChequeSelectorUiData chequeSelectorUiData = (ChequeSelectorUiData) obj;
            // bankIcon is an int resource id, so it is compared with ==, while the string fields
            // use equals.
            if (this.status.equals(chequeSelectorUiData.status) && this.name.equals(chequeSelectorUiData.name) && this.bookName.equals(chequeSelectorUiData.bookName) && this.sayadiId.equals(chequeSelectorUiData.sayadiId) && this.bankIcon == chequeSelectorUiData.bankIcon) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The credit 12500000 appears as a literal here and in toString rather than as a field, so
        // changing it means editing both places. It is folded in first, then status, name,
        // bookName and sayadiId, and bankIcon's hash is added last.
        return Integer.hashCode(this.bankIcon) + HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(HashCombiner2.combine(Long.hashCode(12500000L) * 31, 31, this.status), 31, this.name), 31, this.bookName), 31, this.sayadiId);
    }

    @Override
    public final String toString() {
        StringBuilder n = StringBuilderHelper.concat("ChequeSelectorUiData(credit=12500000, status=", this.status, ", name=", this.name, ", bookName=");
        n.append(this.bookName).append(", sayadiId=").append(this.sayadiId).append(", bankIcon=");
        return n.append(this.bankIcon).append(")").toString();
    }
}
