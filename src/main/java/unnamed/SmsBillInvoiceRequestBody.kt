/*
 * Gson request body sending one bill identifier under the billId key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SmsBillInvoiceRequestBody (
    @SerializedName("billId")
    private val billId: String,
)
