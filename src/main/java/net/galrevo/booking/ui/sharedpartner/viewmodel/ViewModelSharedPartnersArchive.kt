/*
 * Serves the archived shared partners list: it pages partners into an adapter and offers one-shot
 * calls that delete a story and fetch visitors. Paging runs on viewModelScope with Dispatchers.IO.
 * There, a query built from the filter and sort lists and the search text feeds
 * sharedPartnerRepository's paging source, and collectLatest submits each PagingData to the
 * adapter. deleteStory and getVisitors are suspend functions that map ApiRepository results to
 * ViewResult: success to ViewSuccess, error to ViewError and loading to ViewEmpty.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.QueryParamsBuilder
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterPagingSharedPartners
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.SharedPartnerRepository
import result.ViewEmpty
import result.ViewError
import result.ViewResult
import result.ViewSuccess
import org.bson.types.ObjectId as EntityId
import unnamed.SuccessResult
import unnamed.ErrorResult
import unnamed.LoadingState
import net.galrevo.booking.ui.viewModel.BaseViewModel

@HiltViewModel
class ViewModelSharedPartnersArchive @Inject constructor(
    val apiRepository: ApiRepository,
    val appRepository: AppRepository,
    val sharedPartnerRepository: SharedPartnerRepository,
    errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    val refreshState = MutableLiveData<ViewResult>()
    /**
     * Starts as two empty lists, so observers first receive a non-null pair.
     */
    val archiveResult = MutableLiveData<Pair<ArrayList<Any>,ArrayList<Any>>>(Pair(arrayListOf(),arrayListOf()))

    init {
        MutableLiveData<Any?>(null)
    }

    val searchText = MutableLiveData("")
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * The loading work is done by sharedPartnersLoadBlock with the search lists, start date and the
     * adapter.
     */
    fun loadSharedPartners(adapter: AdapterPagingSharedPartners, searchList:Pair<ArrayList<Any>,ArrayList<Any>>, startDate: String) =viewModelScope.launch(Dispatchers.IO, block = sharedPartnersLoadBlock(searchList,startDate,adapter))

    /** Pages the archived shared partners (filters, sorts and search text as on the list) into the adapter. */
    private fun sharedPartnersLoadBlock(searchList: Pair<ArrayList<Any>, ArrayList<Any>>, searchText: String, adapter: AdapterPagingSharedPartners): suspend CoroutineScope.() -> Unit = {
        val query = QueryParamsBuilder(searchList, null, null, searchText).buildBooksQuery(true)
        sharedPartnerRepository.pagingSource(query) {}.flow.collectLatest { adapter.submitData(it) }
    }

    suspend fun deleteStory(entityId: String): ViewResult {
     // An ErrorResult without a message becomes a ViewError with the text Error. The when has no
     // else branch, so a new result subtype needs its own branch here before this compiles.
     return when(val result = apiRepository.deleteStory(entityId))
     {
         is SuccessResult<*> -> ViewSuccess(result.data)
         is ErrorResult->ViewError(null, result.message?:"Error")
         is LoadingState->ViewEmpty()
     }
    }

    suspend fun getVisitors(entityId: EntityId): ViewResult {
        // The first call only decides the branch; on success, its data is not used.
        return when(val result = apiRepository.getVisitors(entityId.toHexString()))
        {
            is SuccessResult<*> -> {
                // The visitor list is taken from a second request.
                val response = (apiRepository.getVisitors(entityId.toHexString()) as? SuccessResult<*>)?.data
                if(response != null) {
                    ViewSuccess(response)
                }else{
                    // If the second call is not a SuccessResult or carries null data, the result
                    // is still a ViewSuccess, holding an empty list rather than an error.
                    ViewSuccess(emptyList<Any>())

                }
            }
            is ErrorResult->ViewError(null, result.message?:"Error")
            is LoadingState->ViewEmpty()
        }
    }
}
