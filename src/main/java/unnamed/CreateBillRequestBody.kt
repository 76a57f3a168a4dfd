/*
 * Gson request body for creating a bill. Each property is written under its @SerializedName key,
 * so transactionType goes out as paymentType and newBankAccount goes out as newAccount.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only partnerBody is required to be non-null. photos defaults to an empty list, and localId,
 * transactionType, newBankAccount and cheque default to null.
 */
data class CreateBillRequestBody(
    @SerializedName("partner") var partnerBody: BookingReferenceKey,
    @SerializedName("credit") private var credit: String?,
    @SerializedName("describe") private var describe: String?,
    @SerializedName("date") private var date: String?,
    @SerializedName("photos") private val photos: List<String> = listOf(),
    @SerializedName("account") private var account: AccountIdDto?,
    @SerializedName("localId") private var localId: String? = null,
    @SerializedName("paymentType") private var transactionType: String? = null,

    @SerializedName("newAccount") private var newBankAccount: CreateBankAccountBody? = null,
    @SerializedName("cheque") private var cheque: ChequeRequestModel? = null
)
