/*
 * Holds the book that the delete/archive screens act on. setBookIdAndCurrentBookName loads its id
 * and name into bookState, and deleteBook then deletes that id and reports through uiState.
 */
package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.PromptDialogHolder
import unnamed.ActionResult
import unnamed.BookState
import unnamed.LoadingState
import org.bson.types.ObjectId as EntityId

/**
 * The delete/archive book screens' view model (DeleteBookFragment, BottomSheetAskArchiveBook),
 * under the name Hilt builds it by.
 */
@HiltViewModel
class BookViewModelFactory @Inject constructor(
    private val bookRepository: BookRepository,
    sharedPreferences: SharedPreferences,
    val promptDialogHolder: PromptDialogHolder,
) : BaseViewModel() {
    /**
     * Starts with no id and no name until setBookIdAndCurrentBookName fills it.
     */
    private val state = MutableStateFlow(BookState(null, null))
    val bookState = state.asStateFlow()

    val uiState = MutableLiveData<ActionResult<*>>()


    fun setBookIdAndCurrentBookName(bookId: String) {
        getTAG()
        "setBookIdAndCurrentBookName $bookId"
        viewModelScope.launch(Dispatchers.IO) {
            val bookDetails = bookRepository.loadABook(bookId)
            // update swaps the state atomically; a book the repository does not find keeps the id
            // but sets bookName to null.
            state.update { currentState ->
                currentState.copy(
                    currentBookId = EntityId(bookId),
                    bookName = bookDetails?.name
                )
            }
        }
    }

    /** Deletes (archives) the loaded book; uiState shows loading, then the repository's result. */
    fun deleteBook() {
        // Set synchronously so loading shows at once; the IO coroutine below must use postValue
        // instead.
        uiState.value = LoadingState()
        viewModelScope.launch(Dispatchers.IO) {
            // currentBookId!! throws if setBookIdAndCurrentBookName has not finished its update
            // first.
            uiState.postValue(bookRepository.deleteBook(state.value.currentBookId!!.toHexString()))
        }
    }
}
