package net.galrevo.booking.ui.create_bill_invoice.usecase.search

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import unnamed.SearchUseCase

/**
 * Builds a debounced search flow.
 */
fun <T : Any, P> Flow<P>.debounceAndSearch(
    coroutineScope: CoroutineScope,
    useCase: SearchUseCase<P, T>,
    onLoading: (P) -> Unit
): Flow<PagingData<T>> {
    // Duplicate queries are dropped before the split, so repeating the same input neither reloads
    // nor restarts the debounce.
    val distinctQueries = this.distinctUntilChanged()
    // The first query is searched right away, later ones only after 300 ms without new input
    return merge(distinctQueries.take(1), distinctQueries.drop(1).debounce(300L))
        .onEach {
            // Runs once for each query that reaches the search, just before flatMapLatest cancels
            // the previous paging flow.
            onLoading(it)
        }
        .flatMapLatest { useCase(it) }
        .cachedIn(coroutineScope)
}
