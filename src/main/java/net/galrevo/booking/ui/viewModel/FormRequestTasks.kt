package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import java.io.File
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.toRepositoryResult2
import org.bson.types.ObjectId as UniqueId
import unnamed.ActionResult
import unnamed.ApiResult
import unnamed.CreatePartnerBody
import unnamed.ErrorResult
import unnamed.ErrorState
import unnamed.LoadingState
import unnamed.NewPartnerBody2
import unnamed.OldPartnerBody2
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError
import unnamed.ReportLoading
import unnamed.ReportResponse
import unnamed.SuccessResult
import unnamed.SuccessState

/*
 * What the legacy bill and invoice forms' view models (ViewModelBill, ViewModelInvoice) both send
 * and post: the partner part of a request, the result mappings, and the photo tasks, each posting
 * its loading state first and then the result to the form's LiveData.
 */

/** An existing partner by id, else the typed new partner in its book. */
internal fun partnerBody(partnerId: UniqueId?, newPartner: CreatePartnerBody?) =
    if (partnerId != null) OldPartnerBody2(id = partnerId.toHexString())
    else NewPartnerBody2(bookId = newPartner?.bookId, name = newPartner?.fullName, phoneNumber = newPartner?.phoneNumber)

internal fun ActionResult<*>.toReportResponse(): ReportResponse = when (this) {
    is SuccessResult<*> -> SuccessState(data)
    is ErrorResult -> ErrorState(message, source)
    is LoadingState -> ReportLoading()
}

@Suppress("UNCHECKED_CAST")
internal fun ApiResult<*>.toAction(): ActionResult<*> = (this as ApiResult<Any>).toRepositoryResult2()

/** The upload URL and object name for a new photo (PhotoLinkBody: name, url). */
internal suspend fun BillInvNoteRepository.postPutPreSignedUrl(target: MutableLiveData<in ReportResponse>) {
    target.postValue(ReportLoading())
    target.postValue(fetchPutPreSignedUrl().toReportResponse())
}

/** A finished upload answers with the uploaded file, which the form shows as its photo. */
internal suspend fun ApiRepository.postUpload(target: MutableLiveData<in ActionResult<*>>, url: String, imageFile: File) {
    target.postValue(LoadingState())
    val result = uploadPictureWithPreSignedKey(url, imageFile)
    target.postValue(if (result is PictureDownloadError) SuccessResult(imageFile) else result.toAction())
}

/** A stored photo's download URL, posted as the pair (photo name, URL). */
internal suspend fun ApiRepository.postPreSignedUrl(target: MutableLiveData<in ActionResult<*>>, photoUrl: String?) {
    target.postValue(LoadingState())
    val result = fetchGetPreSignedUrl2(photoUrl)
    target.postValue(
        if (result is PictureDownloadError) SuccessResult(Pair(photoUrl, (result.data as PhotoLinkGetBodyResponse?)?.url))
        else result.toAction()
    )
}

internal suspend fun ApiRepository.postAttachmentFile(target: MutableLiveData<in ActionResult<*>>, preSignedUrl: String?) {
    target.postValue(LoadingState())
    fetchAttachmentFile(preSignedUrl.orEmpty()).collect { target.postValue(it.toAction()) }
}
