/*
 * Drives the live bill screen for the partner id taken from saved state, folding repository
 * results into one LiveBillUiState flow. UI events enter through reduce, which either launches a
 * one-off collection into a state field or rewrites the query builder and rebuilds the paged bill
 * list. Any builder change also wakes the init collector, which refetches the partner summary and
 * visit list. Attachment images share one nullable status slot, while product images accumulate in
 * a map keyed by photo name.
 */
package net.galrevo.booking.ui.sharedpartner_compose.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.sharedpartner_compose.repository.LiveBillRepository
import net.galrevo.booking.ui.sharedpartner_compose.usecase.LiveBillListTransformedUseCase
import net.galrevo.booking.ui.sharedpartner_compose.utils.ApiQueryBuilder
import net.galrevo.booking.ui.sharedpartner_compose.utils.sort.CreditSortOptions
import unnamed.FilterSortRequest
import unnamed.GetDetailsRequest
import unnamed.LiveBillEvent
import unnamed.LiveBillFilter
import unnamed.LiveBillReduceAction
import unnamed.LiveBillStatus
import unnamed.LiveBillStatusSuccess
import unnamed.LiveBillUiState
import unnamed.LoadBillsAction
import unnamed.SearchRequest
import unnamed.UnArchiveWriterPartner

@HiltViewModel
class LiveBillViewModel @Inject constructor(
    val liveBillRepository: LiveBillRepository,
    private val liveBillListTransformedUseCase: LiveBillListTransformedUseCase,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _liveBillUiState = MutableStateFlow(LiveBillUiState())
    val liveBillUiState = _liveBillUiState.asStateFlow()
    /**
     * Shared by fetchImage and preloadImage; null means no status is held, the only state in which
     * preloadImage starts a load.
     */
    internal val _imageCache = MutableStateFlow<LiveBillStatus<String>?>(null)
    val imageCache = _imageCache.asStateFlow()
    /**
     * Maps photo name to its loaded result; only non-null results are inserted, so a missing key
     * means not loaded yet or the last load returned null.
     */
    private val _productImageCache = MutableStateFlow<Map<String, String?>>(mapOf())
    val productImageCache: StateFlow<Map<String, String?>> = _productImageCache
    /**
     * Current filter, sort and search for the bill list, starting from an empty LiveBillFilter and
     * default CreditSortOptions.
     */
    private val _apiQueryBuilder = MutableStateFlow(
        ApiQueryBuilder(
            filter = LiveBillFilter(),
            sort = CreditSortOptions()
        )
    )
    /**
     * Null when saved state has no partnerId; the loads that use it are then skipped.
     */
    val partnerId: String? = savedStateHandle["partnerId"]

    init {
        viewModelScope.launch {
            // StateFlow emits the initial builder at once, so this also performs the first load;
            // collectLatest cancels an unfinished reload when a newer builder arrives, and the
            // builder value is ignored, serving only as a trigger.
            _apiQueryBuilder.collectLatest { _ ->
                if (partnerId != null && partnerId.isNotEmpty()) {
                    // The visit list is fetched only after this summary flow completes, because
                    // collect suspends until then.
                    liveBillRepository.sharedPartnerSummary(partnerId).flowOn(Dispatchers.IO)
                        .collect { sharedPartnerSummary ->
                            _liveBillUiState.update {
                                it.copy(sharedPartnerSummary = sharedPartnerSummary)
                            }
                        }
                    liveBillRepository.visitBillsList(partnerId).flowOn(Dispatchers.IO)
                        .collect { visitBillList ->
                            _liveBillUiState.update {
                                it.copy(visitBillList = visitBillList)
                            }
                        }
                }
            }
        }
    }

    fun clearLiveBillDetailsState() {
        _liveBillUiState.update {
            it.copy(liveBillDetail = null)
        }
    }

    fun clearImageCacheState() {
        // Lets preloadImage load again, since it returns early while any status is held.
        _imageCache.value = null
    }

    fun reduce(event: LiveBillEvent) {
        when (event) {
            is GetDetailsRequest -> getFingerPrintDetails(
                collectId = event.partnerId,
                customerId = event.billId
            )

            is LoadBillsAction -> {
                // Reloads the visit list without touching the builder; this collection runs on the
                // viewModelScope dispatcher, not Dispatchers.IO.
                if (partnerId != null) {
                    viewModelScope.launch {
                        liveBillRepository.visitBillsList(partnerId).collect { visitBillList ->
                            _liveBillUiState.update {
                                it.copy(visitBillList = visitBillList)
                            }
                        }
                    }
                }
            }

            is UnArchiveWriterPartner -> unArchiveWriterPartner(
                customerId = event.writerId
            )

            is LiveBillReduceAction -> loadSharedPartnerSummary(
                customerId = event.customerId
            )

            is FilterSortRequest -> {
                _apiQueryBuilder.update {
                    // An empty filter list resets to a fresh LiveBillFilter instead of keeping the
                    // previous one, and a null sortOptions likewise falls back to default
                    // CreditSortOptions.
                    if (event.filters.isNotEmpty()) {
                        it.filter(event.filters)
                    } else {
                        it.filter(LiveBillFilter())
                    }.sort(event.sortOptions ?: CreditSortOptions()).let { apiQueryBuilder ->
                        val filter = apiQueryBuilder.filter() as LiveBillFilter
                        filter.setCreatedAt(event.createdAt)
                        apiQueryBuilder.filter(filter)
                    }
                }
                // Runs after update so loadLiveBills snapshots the new builder; if that builder is
                // unequal to the old one, the init collector also refetches summary and visits.
                loadLiveBills()
            }

            is SearchRequest -> {
                _apiQueryBuilder.update {
                    it.search(event.query)
                }
                loadLiveBills()
            }
        }
    }

    private fun unArchiveWriterPartner(customerId: String) {
        viewModelScope.launch {
            liveBillRepository.unArchiveWriterPartner(
                customerId
            ).collect { unArchiveWriterPartner ->
                _liveBillUiState.update {
                    it.copy(unArchiveWriterPartner = unArchiveWriterPartner)
                }
            }
        }
    }

    private fun loadSharedPartnerSummary(customerId: String) {
        viewModelScope.launch {
            liveBillRepository.sharedPartnerSummary(
                customerId
            ).collect { sharedPartnerSummary ->
                _liveBillUiState.update {
                    it.copy(sharedPartnerSummary = sharedPartnerSummary)
                }
            }
        }
    }

    private fun getFingerPrintDetails(collectId: String, customerId: String) {
        viewModelScope.launch {
            liveBillRepository.liveBillDetails(
                collectId,
                customerId
            ).collect { fingerPrintDetailsStatus ->
                _liveBillUiState.update {
                    it.copy(liveBillDetail = fingerPrintDetailsStatus)
                }
            }
        }
    }

    /**
     * A null fileName does nothing; overlapping calls each collect, and their statuses overwrite
     * _imageCache in arrival order.
     */
    fun fetchImage(fileName: String?) {
        fileName?.let {
            viewModelScope.launch {
                liveBillRepository.liveBillAttachmentPhoto(it).flowOn(Dispatchers.IO).collect { image ->
                    _imageCache.value = image
                }
            }
        }
    }

    /**
     * Loads fileName's attachment link into the image cache and hands it to onLoaded with its key.
     * While the cache holds a status (until clearImageCacheState), later calls do nothing.
     */
    fun preloadImage(fileName: String, onLoaded: (String, String?) -> Unit) {
        if (_imageCache.value != null) return
        viewModelScope.launch {
            liveBillRepository.liveBillAttachmentPhoto(fileName).collect { status ->
                _imageCache.value = status
                // onLoaded fires only for success statuses, once per such emission.
                if (status is LiveBillStatusSuccess) onLoaded(fileName, status.data)
            }
        }
    }

    fun fetchProductImages(productImages: List<String>) {
        viewModelScope.launch {
            productImages.forEach { photo ->
                // Skip if already loaded
                if (!_productImageCache.value.containsKey(photo)) {
                    // Each missing photo gets its own child coroutine, so fetches run concurrently
                    // and a slow photo does not hold up the rest.
                    launch {
                        // Only the first emission is used; first() throws NoSuchElementException
                        // if the flow completes without emitting.
                        val result = liveBillRepository.liveBillProductPhoto(photo).first()
                        if (result != null) {
                            // update with map addition keeps concurrent child results from
                            // overwriting each other.
                            _productImageCache.update { cache ->
                                cache + (photo to result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the builder at launch and replaces billList with a new paging flow on every call;
     * cachedIn shares loaded pages across collectors for the ViewModel's lifetime.
     */
    fun loadLiveBills() {
        if (partnerId != null) {
            viewModelScope.launch {
                liveBillListTransformedUseCase(
                    partnerId = partnerId,
                    builder = _apiQueryBuilder.value
                ).cachedIn(viewModelScope).let { pagingFlow ->
                    _liveBillUiState.update {
                        it.copy(billList = pagingFlow)
                    }
                }
            }
        }
    }
}
