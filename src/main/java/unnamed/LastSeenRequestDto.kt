/*
 * Gson request body carrying one timestamp under the JSON key "contact_last_seen_at". Equality and
 * hashing depend only on that Long, so two instances with the same timestamp are equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LastSeenRequestDto(
    @SerializedName("contact_last_seen_at")
    private val contactLastSeenAt: Long
) {



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastSeenRequestDto) return false
        if (contactLastSeenAt != other.contactLastSeenAt) return false
        return true
    }

    override fun hashCode(): Int {
        return contactLastSeenAt.hashCode()
    }

    override fun toString(): String {
        return "LastSeenRequestDto(contactLastSeenAt=$contactLastSeenAt)"
    }

}
