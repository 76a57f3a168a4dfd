/*
 * Backs a bottom sheet of books from one state flow that holds the active book id, the search text
 * and the archived switch. The size, paging and archived-flag streams are all derived from that
 * state, so each search or toggle restarts their queries. The banner and empty-page LiveData
 * combine the archived flag with the list size.
 */
package net.galrevo.booking.ui.viewModel

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BooksBottomSheetState
import unnamed.ViewModelBase

class BooksBottomSheetViewModel @Inject constructor(
    application: Application,
    val bookRepository: BookRepository
) : ViewModelBase() {
    /**
     * Seeded from the active_book preference, which becomes an empty string when absent, along
     * with empty search text and archived turned off.
     */
    private val _booksBottomSheetState =
        MutableStateFlow(
            BooksBottomSheetState(
                SharedPreferencesSettingFile.getSharedPreferencesSetting(application).getString("active_book", "").orEmpty(),
                "", false
            )
        )
    val booksBottomSheetState = _booksBottomSheetState.asStateFlow()

    /**
     * flatMapLatest drops the previous size query whenever the state changes, and the upstream
     * work runs on Dispatchers.Default.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val booksListSizeFlow =
        booksBottomSheetState.flatMapLatest { state ->
            bookRepository.getBooksListSizeFlow(
                state.searchInBookName,
                state.showArchivedBooks
            )
        }.flowOn(Dispatchers.Default)

    /**
     * A new Pager is built for each state, with 100-item pages and the next load starting within
     * 10 items of the end; cachedIn shares the latest pages within viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val bookPaging = booksBottomSheetState.flatMapLatest { state ->
        Pager(
            PagingConfig(
                pageSize = 100, prefetchDistance = 10,
                enablePlaceholders = false
            )
        ) {
            if (state.showArchivedBooks)
                bookRepository.getAllArchivedBooksPaging(state.searchInBookName, state.activeBookId)
            else
                bookRepository.loadStaticBooksPaging(state.searchInBookName, state.activeBookId)
        }.flow
    }.cachedIn(viewModelScope)
        .flowOn(Dispatchers.Default)

    val showArchivedList = booksBottomSheetState.map { state -> state.showArchivedBooks }
        .asLiveData()

    fun searchInBookName(name: String) {
        // Mask 4 keeps the archived flag.
        _booksBottomSheetState.update { state -> BooksBottomSheetState.copy(state, name, false, 4) }
    }

    /**
     * Emits only after both flows have emitted, and is true only when archived with exactly one
     * book; for example, archived with size 1 gives true, while size 2 gives false.
     */
    fun showBanner() = combine(
        booksBottomSheetState.map { state -> state.showArchivedBooks },
        booksListSizeFlow,
    ) { showArchived, booksListSize -> showArchived && booksListSize == 1 }
        .asLiveData()

    /**
     * True only for an archived list of size 0, so an empty non-archived list gives false.
     */
    fun showEmptyPage() = combine(
        booksBottomSheetState.map { state -> state.showArchivedBooks },
        booksListSizeFlow,
    ) { showArchived, booksListSize -> showArchived && booksListSize == 0 }
        .asLiveData()

    fun toggleShowArchivedBooks() {
        // Mask 2 keeps the search text.
        _booksBottomSheetState.update { state -> BooksBottomSheetState.copy(state, "", !state.showArchivedBooks, 2) }
    }
}
