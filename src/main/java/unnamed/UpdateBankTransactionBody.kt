/*
 * Gson request body for updating a bank transaction. credit, accountId, paymentType and createdAt
 * are non-null, while describe, photo and attachments may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateBankTransactionBody(
    @SerializedName("credit") val credit: String,
    @SerializedName("describe") val describe: String?,
    @SerializedName("accountId") val accountId: String,
    @SerializedName("paymentType") val paymentType: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("attachments") val attachments: List<String>?,
)
