package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import model.SelectablePartner
import net.galrevo.booking.RoomDatabases.SealedFilter
import unnamed.PartnerListUseCase

/**
 * BottomSheetPartnerSelector's view model: the active book's live
 * partners whose name or phone holds the search text (the bill and invoice forms' partner search,
 * PartnerListUseCase), as the sheet's rows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class PartnerSelectorViewModel @Inject constructor(
    private val partnerListUseCase: PartnerListUseCase
) : BaseViewModel() {
    /** The search box's text (SearchTextWatcher). */
    val searchText = MutableStateFlow("")

    val partners: Flow<PagingData<SelectablePartner>> = searchText
        .flatMapLatest { partnerListUseCase(it) }
        .map { data -> data.map { SelectablePartner(it) } }
        .cachedIn(viewModelScope)

    /** The sheet has no filter views and nothing sets a filter: the state holds none. */
    val filterState: LiveData<PartnerSelectorFilterState> = MutableLiveData(PartnerSelectorFilterState())

    /**
     * Called by the sheet with each filter state's selected and available filters. The partner
     * search takes only the text, and nothing tells what a filter would change, so there is
     * nothing to apply.
     */
    suspend fun applyFilters(filters: Pair<List<SealedFilter>, List<SealedFilter>>, filterState: PartnerSelectorFilterState) {}
}

/** The selector's filters as the sheet reads them (for its log lines and [PartnerSelectorViewModel.applyFilters]). */
data class PartnerSelectorFilterState(
    val type: String? = null,
    val availableFilters: List<SealedFilter>? = null,
    val selectedFilters: List<SealedFilter>? = null,
)
