package net.galrevo.booking.ui.sharedpartner_compose.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import jakarta.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.sharedpartner_compose.repository.SharedPartnerListRepository
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.BillSortOptions
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ClearPartnersAction
import unnamed.FilterAppliedAction
import unnamed.LiveBillStatusIdle
import unnamed.PagingDataValue
import unnamed.PartnerUseCaseFactory
import unnamed.SearchAction
import unnamed.SharedPartnerFilter
import unnamed.UpdateSearchAction

/**
 * The Paging flow is rebuilt whenever the query changes. Screens should collect sharedPartnerFlow
 * and re-read partnerPagingFlow, not keep an older one.
 */
class SharedPartnerViewModel @Inject constructor(
    private val sharedPartnerListUseCase: PartnerUseCaseFactory,
    val sharedPartnerListRepository: SharedPartnerListRepository,
    val appRepository: AppRepository,
    private val saveStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _sharedPartnerState = MutableStateFlow(PagingDataValue(null))
    val sharedPartnerFlow: StateFlow<PagingDataValue> = _sharedPartnerState.asStateFlow()


    /**
     * A missing "isArchived" argument means the non-archived list.
     */
    val isArchived = saveStateHandle.get<Boolean>("isArchived") ?: false

    private val _apiQueryBuilder = MutableStateFlow(
        ApiQueryBuilder(
            filter = SharedPartnerFilter(
                isArchivedByObserver = isArchived
            ),
            sort = BillSortOptions()
        )
    )

    private val _sharedPartnerVisitListFlow = MutableStateFlow(LiveBillStatusIdle)

    /**
     * Runs after _apiQueryBuilder is set up. Moving this block above that property would build the
     * pager from an uninitialized query.
     */
    init {
        loadSharedPartners()
    }

    private val _imageCache = mutableStateMapOf<String, String>()
    val imageCache: Map<String, String> get() = _imageCache

    fun fetchImages(userIds: List<String?>) {
        viewModelScope.launch {
            userIds.forEach { id ->
                if (_imageCache.containsKey(id) || id == null) return@forEach
                launch {
                    // The id is recorded before the request, so later calls skip it while the
                    // fetch is running. A null body leaves this entry, and the id is not retried.
                    _imageCache[id] = ""
                    val name = appRepository.userImageRepository.getBody(id)
                    if (name != null) {
                        _imageCache[id] = name
                    }
                }
            }
        }
    }

    fun loadSharedPartners() {
        _sharedPartnerState.update { p ->
            sharedPartnerListUseCase.queryHolder.apply {
                query = _apiQueryBuilder.value
            }
            p.copy(
                partnerPagingFlow = Pager(
                    PagingConfig(
                        pageSize = 30,
                        enablePlaceholders = false,
                        prefetchDistance = 30,
                        maxSize = 50
                    ), pagingSourceFactory = sharedPartnerListUseCase::invoke
                ).flow.cachedIn(viewModelScope)
            )
        }
    }

    fun reduce(events: SearchAction) {
        when (events) {
            is FilterAppliedAction -> {
                val newFilters = events.filters
                val newSortOptions = events.sortOptions
                _apiQueryBuilder.update { query ->
                    (if (newFilters.isEmpty()) {
                        query.filter(SharedPartnerFilter(isArchived)).sort(newSortOptions ?: BillSortOptions())
                    } else {
                        query.filter(newFilters).sort(newSortOptions ?: BillSortOptions())
                    })
                }
                loadSharedPartners()
            }

            is ClearPartnersAction -> {
                viewModelScope.launch {
                }
            }

            is UpdateSearchAction -> {
                // Search changes only the search term and keeps the current filter and sort.
                _apiQueryBuilder.update { query ->
                    query.search(events.search)
                }
                loadSharedPartners()
            }
        }
    }
}
