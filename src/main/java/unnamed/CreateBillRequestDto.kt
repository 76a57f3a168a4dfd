/*
 * Holds the fields of a bill-creation request for Gson, where SerializedName sets the wire keys
 * apart from the property names, so uniqueId is sent as localId, transactionType as paymentType
 * and newBankAccount as newAccount.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only partnerBody is non-null; Gson leaves null fields out of the JSON unless its instance
 * enables serializeNulls.
 */
data class CreateBillRequestDto(
    @SerializedName("partner")
    private val partnerBody: PartnerBody,
    @SerializedName("credit")
    private val credit: String?,
    @SerializedName("describe")
    private val describe: String?,
    @SerializedName("date")
    private val date: String?,
    @SerializedName("photos")
    private val photos: List<String>?,
    @SerializedName("account")
    private val account: AccountRequestDto?,
    @SerializedName("localId")
    private val uniqueId: String?,
    @SerializedName("paymentType")
    private val transactionType: String?,
    @SerializedName("newAccount")
    private val newBankAccount: CreateBankAccountRequest?
)
