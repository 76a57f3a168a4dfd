/*
 * Gson body carrying one optional rejection reason. Equality, hash and text form all come from
 * that single field.
 */
package unnamed

import java.util.Objects
import com.google.gson.annotations.SerializedName

class RejectionOrderBody {
    /**
     * The annotation fixes the JSON key, so renaming the property leaves the serialized name
     * unchanged.
     */
    @SerializedName("rejectionReason")

    private var rejectionReason: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RejectionOrderBody) {
            return false
        }
        val rejectionOrderBody = other
        if (!Objects.equals(rejectionReason, rejectionOrderBody.rejectionReason)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null reason hashes to 0, which agrees with equals treating two null reasons as equal.
        return this.rejectionReason?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RejectionOrderBody(rejectionReason=" + rejectionReason + ")"
    }

}
