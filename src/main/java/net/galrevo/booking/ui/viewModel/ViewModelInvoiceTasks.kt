package net.galrevo.booking.ui.viewModel

import net.galrevo.booking.entities.InvoiceReportBody
import org.bson.types.ObjectId as UniqueId
import unnamed.CreateInvoiceRequestBody
import unnamed.CreatePartnerBody
import unnamed.InvoiceItem
import unnamed.NewInvoiceItemDto
import unnamed.ReportLoading

/*
 * The bodies of ViewModelInvoice's own requests, run by its launches on Dispatchers.IO (the photo
 * tasks and result mappings it shares with ViewModelBill are in FormRequestTasks.kt).
 */

/**
 * The invoice request: an existing partner by id, else the typed new partner in its book; the
 * signed total as credit, nothing paid; the attachment, the local id and the rows.
 */
internal fun easyInvoiceRequest(
    partnerId: UniqueId?,
    newPartner: CreatePartnerBody?,
    amountInRials: String,
    description: String?,
    billDate: String?,
    imagePath: String?,
    uniqueId: UniqueId,
    invoiceItems: List<InvoiceItem>,
    newItems: List<NewInvoiceItemDto>,
) = CreateInvoiceRequestBody(
    partnerBody = partnerBody(partnerId, newPartner),
    credit = amountInRials,
    paid = "0",
    describe = description,
    date = billDate,
    photos = listOfNotNull(imagePath),
    localId = uniqueId.toHexString(),
    invoiceItems = invoiceItems,
    newItems = newItems,
    tax = 0L,
    additionalCost = 0L,
    additionalCostLabel = null,
    account = null,
    cheque = null
)

/** Refreshes the stored subscription status (remaining bills and SMS). */
internal suspend fun getSubscriptionTask(model: ViewModelInvoice, tag: String) {
    model.apiRepository.getSubscriptionStatus(tag)
}

internal suspend fun downloadInvoiceReportTask(model: ViewModelInvoice, body: InvoiceReportBody) {
    model.responseDownloadInvoice.postValue(ReportLoading())
    model.responseDownloadInvoice.postValue(model.reportsRepository.downloadAnInvoicePDF2(body, true).toReportResponse())
}

/** Posts "success" or "error" to updateSubscriptionCompletion. */
internal suspend fun updateSubscriptionTask(model: ViewModelInvoice, from: String) {
    model.apiRepository.updateSubscription(from).collect { model.updateSubscriptionCompletion.postValue(it) }
}
