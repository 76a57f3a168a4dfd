package net.galrevo.booking.ui.view.fragments.product

import java.io.File
import net.galrevo.booking.utilModule.general.toOId
import unnamed.CategoryWithScoreResponse2
import unnamed.DefaultPlaceholder
import unnamed.JsonPayload
import unnamed.LoadingState
import unnamed.PhotoLinkGetBodyResponse
import unnamed.PictureDownloadError

/*
 * The bodies of ProductDetailsViewModel's requests, run by its launches on Dispatchers.IO: each
 * posts a loading value first and then the result.
 */

internal suspend fun deleteProductRequest(model: ProductDetailsViewModel) {
    model.responseDeleteProduct.postValue(LoadingState(false))
    model.responseDeleteProduct.postValue(model.productRepository.deleteProduct(model.productId.toOId()))
}

/**
 * Posts the state paired with forceSet; a successful answer also replaces unitPredictions.
 */
internal suspend fun listUnitsRequest(textString: String, forceSet: Boolean, model: ProductDetailsViewModel) {
    model.unitPredictionsResponse.postValue(Pair(DefaultPlaceholder(), forceSet))
    val result = model.apiRepository.getUnitAi(textString)
    if (result is PictureDownloadError) {
        @Suppress("UNCHECKED_CAST")
        model.unitPredictions = result.data as List<CategoryWithScoreResponse2>? ?: ArrayList()
    }
    model.unitPredictionsResponse.postValue(Pair(result, forceSet))
}

/**
 * A success is posted as the pair (photoObjectName, url); errors are posted as they come.
 */
internal suspend fun preSignedUrlRequest(photoObjectName: String?, model: ProductDetailsViewModel) {
    model.responseGetPreSignedUrl.postValue(DefaultPlaceholder())
    model.apiRepository.fetchGetPreSignedUrl(photoObjectName).collect { result ->
        when (result) {
            is PictureDownloadError -> model.responseGetPreSignedUrl.postValue(
                PictureDownloadError(Pair(photoObjectName, (result.data as PhotoLinkGetBodyResponse?)?.url))
            )
            is JsonPayload<*> -> model.responseGetPreSignedUrl.postValue(result)
            else -> Unit
        }
    }
}

internal suspend fun downloadFileRequest(preSignedUrl: String?, model: ProductDetailsViewModel) {
    model.responseDownloadPicture.postValue(DefaultPlaceholder())
    model.apiRepository.fetchAttachmentFile(preSignedUrl.orEmpty()).collect { model.responseDownloadPicture.postValue(it) }
}

internal suspend fun fetchPutPreSignedUrlRequest(model: ProductDetailsViewModel) {
    model._responsePutPreSignedUrl.postValue(LoadingState(false))
    model._responsePutPreSignedUrl.postValue(model.billInvNoteRepository.fetchPutPreSignedUrl())
}

internal suspend fun uploadPictureRequest(url: String, file: File, model: ProductDetailsViewModel) {
    model.responseUploadPicture.postValue(DefaultPlaceholder())
    model.responseUploadPicture.postValue(model.apiRepository.uploadPictureWithPreSignedKey(url, file))
}
