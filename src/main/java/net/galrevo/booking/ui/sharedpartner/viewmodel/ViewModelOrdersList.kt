/*
 * Holds the orders list screen's state as MutableLiveData fields and starts loading orders into a
 * paging adapter. loadOrders runs loadOrdersBlock on viewModelScope with Dispatchers.IO, passing
 * it this view model, the date range, the filter and sort lists and the adapter.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.adapter.AdapterPagingOrders
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.ApiClient
import net.galrevo.booking.RoomDatabases.SealedFilter
import result.ViewResult

@HiltViewModel
class ViewModelOrdersList @Inject constructor(
    val vitrineRepository: ApiClient,
    errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    val loadState = MutableLiveData<ViewResult>()
    /**
     * Starts as a pair of two empty lists, so the first value observers see is not null.
     */
    val orders =MutableLiveData<Pair<ArrayList<Any>,ArrayList<Any>>>(Pair(arrayListOf(),arrayListOf()))

    init {
        MutableLiveData<Any?>(null)
    }

    val filterText = MutableLiveData("")
    val isLoading = MutableLiveData<Boolean>(false)

    fun loadOrders(adapter:AdapterPagingOrders,searchList:Pair<ArrayList<Any>,ArrayList<Any>>,startDate:String,endDate:String) {
        // The job is tied to viewModelScope, so loading stops when the view model is cleared. Each
        // call starts a new job without cancelling earlier ones.
        viewModelScope.launch(Dispatchers.IO, block = loadOrdersBlock(this,endDate,searchList,startDate,adapter,null))
    }

    /** The orders list screen's state: its filters (visitor and state) and sorts, search and count. */
    val filterAndSortState = MutableLiveData<Pair<List<SealedFilter>, List<SealedFilter>>>(Pair(emptyList(), emptyList()))
    val isSearchActivated = MutableLiveData(false)
    val searchQuery = MutableLiveData("")
    val ordersCount = MutableLiveData<Int>()
}
