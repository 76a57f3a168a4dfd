/*
 * Holds partner data for Gson under the annotated keys, with value equality, hashing and printing
 * over all five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PartnerCreationBody {
    /**
     * bookId and partnerName default to empty strings rather than null, so their hashCode calls
     * need no null check.
     */
    @SerializedName("bookID")
    var bookId = ""

    @SerializedName("name")
    var partnerName = ""

    /**
     * phone and localId may be null. A null value equals only another null and adds 0 to the hash.
     */
    @SerializedName("phone")
    var partnerPhone: String? = null

    @SerializedName("localId")
    var localId: String? = null

    @SerializedName("contactChannels")
    var contactChannels = emptyList<String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerCreationBody) return false
        if (bookId != other.bookId) return false
        if (partnerName != other.partnerName) return false
        if (partnerPhone != other.partnerPhone) return false
        if (localId != other.localId) return false
        // List equality is element-wise and order-sensitive, so the same channels in a different
        // order compare unequal.
        if (contactChannels != other.contactChannels) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = bookId.hashCode()
        hash = 31 * hash + partnerName.hashCode()
        hash = 31 * hash + (partnerPhone?.hashCode() ?: 0)
        hash = 31 * hash + (localId?.hashCode() ?: 0)
        hash = 31 * hash + contactChannels.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PartnerCreationBody(" +
            "bookId=$bookId, " +
            "partnerName=$partnerName, " +
            "partnerPhone=$partnerPhone, " +
            "localId=$localId, " +
            "contactChannels=$contactChannels" +
            ")"
    }
}
