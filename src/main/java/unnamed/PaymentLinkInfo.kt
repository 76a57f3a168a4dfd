/*
 * Gson-mapped holder for a payment link and its transaction and payment ids. Gson fills the
 * private fields by reflection using the serialized names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PaymentLinkInfo {
    @SerializedName("link")
    private var link: String? = null
    @SerializedName("transactionId")
    private var transactionId: String? = null
    @SerializedName("payId")
    private var payId: String? = null
}
