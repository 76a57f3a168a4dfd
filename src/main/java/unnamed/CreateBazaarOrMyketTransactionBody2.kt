/*
 * Gson request body with three non-null strings, planID, referPhone and purchaseToken. They are
 * compared and hashed by value across all three in declaration order.
 */
package unnamed

import java.util.Objects
import com.google.gson.annotations.SerializedName

class CreateBazaarOrMyketTransactionBody(
    @SerializedName("planID") private val planID: String,
    @SerializedName("referPhone") private val referPhone: String,
    @SerializedName("purchaseToken") private val purchaseToken: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CreateBazaarOrMyketTransactionBody) {
            return false
        }

        val that = other
        if (!Objects.equals(this.planID, that.planID)) {
            return false
        }

        if (!Objects.equals(this.referPhone, that.referPhone)) {
            return false
        }
        return Objects.equals(this.purchaseToken, that.purchaseToken)
    }

    /**
     * The fields are non-null Strings, so each hashCode is called directly with no 0 fallback for
     * null.
     */
    override fun hashCode(): Int {
        var result = planID.hashCode()
        result = result * 31 + referPhone.hashCode()
        result = result * 31 + purchaseToken.hashCode()
        return result
    }

    /**
     * Prints all three values in plain text, the purchase token included.
     */
    override fun toString(): String {
        return "CreateBazaarOrMyketTransactionBody(planID=" + planID + ", referPhone=" +
                referPhone + ", purchaseToken=" + purchaseToken + ")"
    }
}
