/*
 * Backs the product-record detail screen. It holds the shown record with its partner, loads the
 * product's photo through the app repository, and deletes the record while reporting progress
 * through uiState.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.ProductRecord

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.ActionResult
import unnamed.LoadingState
import unnamed.ProductRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel

class ViewModelProductRecordDetailView @Inject constructor(
    private val appRepository: AppRepository,
    private val productRepository: ProductRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    /**
     * Either part of the pair may be null, and so may the whole value.
     */
    val productState = MutableLiveData<Pair<ProductRecord?, Partner?>?>()

    /** The record's deletion: loading, then the server's answer. */
    val uiState = MutableLiveData<ActionResult<*>>()

    /** The product's photo from the app's files, downloaded there when absent. */
    suspend fun loadFile(file: File) =
        appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)

    /**
     * Sets LoadingState first so observers see progress, then sets the repository's answer; the
     * record id is sent as its hex string. Because it runs in viewModelScope, the deletion is
     * cancelled if the view model is cleared.
     */
    fun deleteRecord(record: unnamed.ProductRecord) = viewModelScope.launch {
        uiState.value = LoadingState()
        uiState.value = productRepository.deleteProductRecord(record.id.toHexString())
    }
}
