/*
 * Gson request body for updating a bank transaction: credit, accountId, paymentType and createdAt
 * are required strings, while describe, a single photo and the attachments list may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateBankTransactionRequestDto(
    @SerializedName("credit")
    private val credit: String,
    @SerializedName("describe")
    private val describe: String?,
    @SerializedName("accountId")
    private val accountId: String,
    @SerializedName("paymentType")
    private val paymentType: String,
    @SerializedName("createdAt")
    private val createdAt: String,
    @SerializedName("photo")
    private val photo: String?,
    @SerializedName("attachments")
    private val attachments: List<String>?,
)
