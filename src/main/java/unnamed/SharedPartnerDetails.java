/*
 * Describes a shared partner by name, phone number, writer id and archived flag. It is a
 * serializable value whose equality, hash and text all cover these four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class SharedPartnerDetails implements SerializableModel {
    public final boolean isArchived;

    public final String name;

    public final String phoneNumber;

    public final String writerId;

    public SharedPartnerDetails(String name, String phoneNumber, String writerId, boolean isArchived) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.writerId = writerId;
        this.isArchived = isArchived;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SharedPartnerDetails) {
                SharedPartnerDetails sharedPartnerDetails = (SharedPartnerDetails) obj;
                // The strings compare with equals and the flag with ==. A null field on this
                // instance throws NullPointerException, while a null field on the other one only
                // makes them unequal.
                return this.name.equals(sharedPartnerDetails.name) && this.phoneNumber.equals(sharedPartnerDetails.phoneNumber) && this.writerId.equals(sharedPartnerDetails.writerId) && this.isArchived == sharedPartnerDetails.isArchived;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects give equal hashes because all four fields feed in; Boolean.hashCode adds
        // 1231 for true or 1237 for false.
        return Boolean.hashCode(this.isArchived) + HashCombiner2.combine(HashCombiner2.combine(this.name.hashCode() * 31, 31, this.phoneNumber), 31, this.writerId);
    }

    @Override
    public final String toString() {
        // The text names the fields in the order name, phoneNumber, writerId, isArchived.
        return StringBuilderHelper.concat("SharedPartnerDetails(name=", this.name, ", phoneNumber=", this.phoneNumber, ", writerId=").append(this.writerId).append(", isArchived=").append(this.isArchived).append(")").toString();
    }
}
