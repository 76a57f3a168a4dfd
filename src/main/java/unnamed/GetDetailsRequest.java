/*
 * Value event naming a partner and a bill, with equality, hashing and string form taken over both
 * ids.
 */
package unnamed;

import java.util.Objects;

public final class GetDetailsRequest implements LiveBillEvent {
    public final String billId;
    public final String partnerId;

    public GetDetailsRequest(String str, String str2) {

        // Throws NullPointerException when partnerId is null, before any field is assigned.
        str.getClass();
        this.partnerId = str;
        this.billId = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GetDetailsRequest) {
            GetDetailsRequest obj2 = (GetDetailsRequest) obj;
            return Objects.equals(this.partnerId, obj2.partnerId) && this.billId.equals(obj2.billId);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is 31 × the partnerId hash + the billId hash, so swapping the two ids usually
        // changes the result.
        return this.billId.hashCode() + (this.partnerId.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.partnerId;
        return "GetDetails(partnerId=" + str + ", billId=" + this.billId + ")";
    }
}
