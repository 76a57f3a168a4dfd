/*
 * Keeps one page state for archived bank accounts and derives the count flow, the filter flow and
 * the paged list from it. Each change to that state rebuilds the count and list queries, and
 * flatMapLatest cancels the work for the previous state. onEvent is the only writer in this class.
 * It changes the state with compare-and-set retry loops, so an update made between a read and a
 * write is not overwritten.
 */
package net.galrevo.booking.ui.viewModel

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import net.galrevo.booking.compose.components.FilterState
import net.galrevo.booking.compose.components.bankAccountsSorts
import net.galrevo.booking.repositories.BankAccountRepository
import unnamed.BankAccountsEvent
import unnamed.BankAccountsUiState
import unnamed.BankAccountQueries
import unnamed.ViewModelBase

@HiltViewModel
class BankAccountsArchivedViewModel @Inject constructor (
    private val bankAccountRepository: BankAccountRepository
): ViewModelBase() {

    /**
     * The state starts with deleted set to true, and every query below is built from it.
     */
    var pageState = MutableStateFlow(BankAccountsUiState(deleted = true))
        private set

    /**
     * Returns the count of archived bank accounts as a flow based on the current page state.
     */
    fun getBankAccountsCount(): Flow<Int> =
        pageState.flatMapLatest { state ->
            val query = BankAccountQueries.buildAccountCountQuery(state, "[${getTAG()}]getBankAccountsCount");
            // A new state cancels the count flow of the previous state before this one is
            // collected.
            bankAccountRepository.getBankAccountsCount(query)
        }
        .flowOn(Dispatchers.IO)


    /**
     * map does not skip repeats, so a new search query with unchanged filters still emits an equal
     * FilterState here.
     */
    fun getFiltersFlow(): Flow<FilterState> {
        return pageState.map{it.filterState}
    }

    /**
     * Loads archived bank accounts filtered by the current page state using paging.
     */
    fun loadBankAccountsPaging() =
        pageState.flatMapLatest { state ->
            val query = BankAccountQueries.buildAccountListQuery(state, "[${getTAG()}]loadBankAccountsPaging");
            // Pages hold 50 rows, the next page loads when the reader is within 10 rows of the
            // end, and no placeholders stand in for unloaded rows.
            Pager(PagingConfig(pageSize = 50, prefetchDistance = 10, enablePlaceholders = false)){
                // A new Pager is built for each state, and cachedIn shares the latest paging data
                // among collectors for the life of viewModelScope.
                bankAccountRepository.loadBankAccountsPaging(query)
            }.flow
        }.cachedIn(viewModelScope)

    fun onEvent(event: BankAccountsEvent) {
        when (event) {
            is BankAccountsEvent.SearchQueryEvent -> {
                Log.d(getTAG(), "SearchQueryEvent: " + event.query)
                // The loop rereads the state and retries when another update replaced it between
                // the read and compareAndSet.
                do {
                    val currState = pageState.value
                } while (!pageState.compareAndSet(currState,
                    currState.copy(searchQuery = event.query)))
            }
            is BankAccountsEvent.DateSpanEvent -> {
                Log.d(getTAG(), "DateSpanEvent: " + event.dateSpan.toString())
                do{
                    val currState = pageState.value
                }while(!pageState.compareAndSet(currState,
                    currState.copy(filterState = event.dateSpan)))
            }

            // Clears the toggled option wherever it is applied: sort (reset to the default), date span or filters
            is BankAccountsEvent.FilterToggleEvent -> {
                Log.d(getTAG(), "FilterToggleEvent fired for ${event.filterOption}")
                // This snapshot only decides which branches run, and each branch reapplies its
                // change to the latest state. An option that is both the sort and in the filter
                // list triggers both branches.
                val cState = pageState.value.filterState

                if (cState.sort == event.filterOption) {
                    do {
                        val currState = pageState.value
                    } while (!pageState.compareAndSet(currState, currState.copy(
                        filterState = currState.filterState.copy(sort = bankAccountsSorts[0])
                    )))
                }
                // The date span matches by its order field only, and a match clears the whole date
                // span.
                if (cState.dateSpan?.order == event.filterOption.order){
                    do{
                        val currState = pageState.value
                    } while (!pageState.compareAndSet(currState, currState.copy(
                        filterState = currState.filterState.copy(dateSpan = null)
                    )))
                }
                // Every entry equal to the option is removed.
                if (cState.filter.contains(event.filterOption)){
                    do {
                        val currState = pageState.value
                        val nList = currState.filterState.filter.filter {
                            it != event.filterOption
                        }
                    } while (!pageState.compareAndSet(currState, currState.copy(
                        filterState = currState.filterState.copy(filter = nList)
                    )))
                }
            }
        }
    }

}
