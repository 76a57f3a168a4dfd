/*
 * Holds the state for a paged, searchable list of shared partners and a cheque badge summary.
 * Search text, filters and sorts share one state flow, and each setter replaces one field.
 * filterSharedPartners turns each new config into a query and a fresh paging flow, and posts the
 * reported total to totalCountLiveData. Repository calls run on the IO dispatcher, so results
 * reach observers through postValue.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.RoomDatabases.QueryParamsBuilder
import net.galrevo.booking.RoomDatabases.SealedFilter
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.SharedChequeBadgeSummary
import unnamed.SharedPartnerRepository
import unnamed.SharedPartnersListConfig
import unnamed.SuccessResult
import net.galrevo.booking.ui.viewModel.BaseViewModel

class ViewModelSharedPartnersList @Inject constructor(
    private val apiRepository: ApiRepository,
    private val appRepository: AppRepository,
    val sharedPartnerRepository: SharedPartnerRepository,
    val errorResponseHandlerBuilder: PromptDialogHolder
) : BaseViewModel() {
    val totalCountLiveData = MutableLiveData<Int>()

    /**
     * Starts with empty search text and no filters or sorts, so the first collection pages the
     * unfiltered list. StateFlow skips values equal to the current one, so setting an unchanged
     * field does not restart paging.
     */
    val sharedPartnersListConfig = MutableStateFlow(SharedPartnersListConfig("", emptyList(), emptyList()))

    val responseSharedChequeBadgeSummary = MutableLiveData<ActionResult<SharedChequeBadgeSummary>>()
    /**
     * Runs on the IO dispatcher, so results are posted. Success and error are forwarded unchanged,
     * and any other ActionResult leaves the LiveData untouched.
     */
    fun getSharedChequeBadgeSummary()= viewModelScope.launch(Dispatchers.IO) {
        when (val apiResponse = sharedPartnerRepository.getSharedChequeBadgeSummary()) {
            is SuccessResult -> responseSharedChequeBadgeSummary.postValue(apiResponse)

            is ErrorResult -> responseSharedChequeBadgeSummary.postValue(apiResponse)

            else -> {}
        }
    }

    // Restarts the cached paging flow whenever the search text, filters or sorts change.
    @OptIn(ExperimentalCoroutinesApi::class)
     fun filterSharedPartners() = sharedPartnersListConfig.flatMapLatest { searchConfig ->
        val query = QueryParamsBuilder(Pair(searchConfig.filters, searchConfig.sorts), null, null, searchConfig.searchText).buildBooksQuery(false)
        // The count callback may run off the main thread, hence postValue. cachedIn keeps loaded
        // pages alive within viewModelScope.
        sharedPartnerRepository.pagingSource(query) { count -> totalCountLiveData.postValue(count) }.flow
            .cachedIn(viewModelScope)
    }.flowOn(Dispatchers.IO)

    /**
     * isSearchActivated exposes this same instance, and activateSearch and deactivateSearch post
     * to it from any thread.
     */
    private var isSearchEnabled = MutableLiveData(false)

    val isSearchActivated get() = isSearchEnabled

    override val errorBuilder get() = ErrorResponseHandlerBuilder(errorResponseHandlerBuilder)


    fun activateSearch() = isSearchEnabled.postValue(true)
    fun deactivateSearch() = isSearchEnabled.postValue(false)
    suspend fun getUserProfileById(userId: String) =
        appRepository.getUserProfileAndStoryCountById(userId)

    /**
     * update applies the copy atomically, so a concurrent filter or search change is not lost.
     */
    fun setSort(sort: List<SealedFilter>) {
        sharedPartnersListConfig.update {
            it.copy(
                sorts = sort
            )
        }
    }

    fun setFilter(filter: List<SealedFilter>) {
        sharedPartnersListConfig.update {
            it.copy(
                filters = filter
            )
        }
    }

    fun visitList() = viewModelScope.launch(Dispatchers.IO) {
        sharedPartnerRepository.getAll()
    }

    /**
     * The text is logged first, and an identical string yields an equal config and no new paging
     * flow.
     */
    fun setSearchText(searchText: String) {
        logToTAG("searchText: $searchText")
        sharedPartnersListConfig.update { it.copy(searchText = searchText) }
    }
}
