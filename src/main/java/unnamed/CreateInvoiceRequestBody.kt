/*
 * Holds the JSON body Gson builds for creating an invoice, each field written under the key in its
 * SerializedName. The amounts credit and paid travel as strings, tax and additionalCost as Long,
 * and the nullable fields may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateInvoiceRequestBody(
    @SerializedName("partner")var partnerBody: BookingReferenceKey,
    @SerializedName("credit")var credit: String,
    @SerializedName("paid")var paid: String,
    @SerializedName("describe")var describe: String?,
    @SerializedName("date")var date: String?,
    @SerializedName("photos")val photos: List<String>,
    @SerializedName("localId")var localId: String?,
    @SerializedName("invoiceItems")val invoiceItems: List<InvoiceItem>,
    @SerializedName("newItems")val newItems: List<NewInvoiceItemDto>,
    @SerializedName("tax")var tax: Long,
    @SerializedName("additionalCost")var additionalCost: Long,
    @SerializedName("additionalCostLabel")var additionalCostLabel: String?,
    @SerializedName("account")var account: AccountIdDto?,
    @SerializedName("cheque")var cheque: ChequeRequestModel?
)
