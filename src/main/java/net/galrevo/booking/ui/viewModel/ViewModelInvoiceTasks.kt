package net.galrevo.booking.ui.viewModel

import java.io.File
import net.galrevo.booking.entities.InvoiceReportBody
import org.bson.types.ObjectId as UniqueId
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.CreateInvoiceRequestBody
import unnamed.CreatePartnerBody
import unnamed.DefaultPlaceholder
import unnamed.ErrorResult
import unnamed.ErrorState
import unnamed.InvoiceItem
import unnamed.LoadingState
import unnamed.NewInvoiceItemDto
import unnamed.NewPartnerBody2
import unnamed.OldPartnerBody2
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.ReportLoading
import unnamed.ReportResponse
import unnamed.SuccessResult
import unnamed.SuccessState

/*
 * The bodies of ViewModelInvoice's requests, run by its launches on Dispatchers.IO: each posts a
 * loading value first and then the result, in the types the invoice form observes.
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
    partnerBody = if (partnerId != null) OldPartnerBody2(id = partnerId.toHexString())
    else NewPartnerBody2(bookId = newPartner?.bookId, name = newPartner?.name, phoneNumber = newPartner?.phoneNumber),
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

internal fun ActionResult<*>.toReportResponse(): ReportResponse = when (this) {
    is SuccessResult<*> -> SuccessState(data)
    is ErrorResult -> ErrorState(message, source)
    is LoadingState -> ReportLoading()
}

internal fun ApiResult<*>.toActionResult(): ActionResult<*> = when (this) {
    is PictureDownloadError<*> -> SuccessResult(data)
    is DefaultPlaceholder -> LoadingState()
    else -> ErrorResult(message = message ?: "", json = json)
}

/** A success is posted as the pair (photoObjectName, url). */
internal suspend fun getPreSignedUrlTask(model: ViewModelInvoice, photoObjectName: String?) {
    model.responseGetPreSignedUrl.postValue(LoadingState())
    val result = model.apiRepository.fetchGetPreSignedUrl2(photoObjectName)
    model.responseGetPreSignedUrl.postValue(
        if (result is PictureDownloadError<*>)
            SuccessResult(Pair(photoObjectName, (result.data as PhotoLinkGetBodyResponse?)?.url))
        else result.toActionResult()
    )
}

internal suspend fun uploadPictureTask(model: ViewModelInvoice, url: String, file: File) {
    model.responseUploadPicture.postValue(LoadingState())
    model.responseUploadPicture.postValue(model.apiRepository.uploadPictureWithPreSignedKey(url, file).toActionResult())
}

/** Refreshes the stored subscription status (remaining bills and SMS). */
internal suspend fun getSubscriptionTask(model: ViewModelInvoice, tag: String) {
    model.apiRepository.getSubscriptionStatus(tag)
}

internal suspend fun downloadInvoiceReportTask(model: ViewModelInvoice, body: InvoiceReportBody) {
    model.responseDownloadInvoice.postValue(ReportLoading())
    model.responseDownloadInvoice.postValue(model.reportsRepository.downloadAnInvoicePDF2(body, true).toReportResponse())
}

internal suspend fun downloadFileTask(model: ViewModelInvoice, preSignedUrl: String?) {
    model.responseDownloadPicture.postValue(LoadingState())
    model.apiRepository.fetchAttachmentFile(preSignedUrl.orEmpty()).collect {
        model.responseDownloadPicture.postValue(it.toActionResult())
    }
}

internal suspend fun fetchPutPreSignedUrlTask(model: ViewModelInvoice) {
    model._responsePutPreSignedUrl.postValue(ReportLoading())
    model._responsePutPreSignedUrl.postValue(model.billInvNoteRepository.fetchPutPreSignedUrl().toReportResponse())
}

/** Posts "success" or "error" to updateSubscriptionCompletion. */
internal suspend fun updateSubscriptionTask(model: ViewModelInvoice, from: String) {
    model.apiRepository.updateSubscription(from).collect { model.updateSubscriptionCompletion.postValue(it) }
}
