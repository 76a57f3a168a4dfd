/*
 * Edits the name of one book: setBookIdAndCurrentBookName loads the stored name, setBookName
 * records an edit and marks it pending, and updateBookName sends it to the repository. Two state
 * flows hold the id/name pair and the pending-change flags, and the save result is posted to a
 * ResponseEvent. The remaining getters expose injected helpers and read-only views.
 */
package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.BookIdAndNamePair
import unnamed.ResponseEvent
import unnamed.SaveButtonVisibility as EditBookState
import unnamed.SuccessResult
import unnamed.ViewModelBase
import org.bson.types.ObjectId as EntityId

class EditBookViewModel @Inject constructor(
    private val appRepository: AppRepository,
    val bookRepository: BookRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    private val sharedPreferences: SharedPreferences
) : ViewModelBase() {
    /**
     * The two flags are isNameChanged and isCurrencyChanged. isNameChanged gates whether
     * updateBookName sends anything.
     */
    private val _state = MutableStateFlow(EditBookState(false, false))
    private val state = _state.asStateFlow()

    /**
     * Holds a null id and name until a book is loaded or a name is typed.
     */
    private val _bookNameAndId =
        MutableStateFlow(BookIdAndNamePair(null, null))

    private val bookNameAndId = _bookNameAndId.asStateFlow()

    private val responseUpdateBook = ResponseEvent()

    /**
     * Counts on Dispatchers.Default, so one book gives false and two give true.
     */
    suspend fun hasMoreThanOneBook() = withContext(Dispatchers.Default) {
        bookRepository.getAllBooksCountAsync() > 1
    }

    /**
     * Loads in the background, and when no book matches, the pair keeps its previous values.
     * EntityId parses bookId as a hex ObjectId, so a malformed id throws inside the coroutine.
     */
    fun setBookIdAndCurrentBookName(bookId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val bookWithRelations = bookRepository.loadABook(bookId)
            if (bookWithRelations != null) {
                _bookNameAndId.update {
                    BookIdAndNamePair(
                        EntityId(bookId),
                        bookWithRelations.name
                    )
                }
            }
            // Runs even when nothing was loaded, so the stored name never counts as an unsaved
            // edit.
            _state.update { EditBookState(false, false) }
        }
    }

    fun setBookName(newBookName: String) {
        _bookNameAndId.update { BookIdAndNamePair(it.bookId, newBookName) }
        // Only the name is marked as pending, and isCurrencyChanged is carried over unchanged.
        _state.update { EditBookState(true, it.isCurrencyChanged) }
    }

    /**
     * Returns the launched Job and does nothing unless a name change is pending. Both !! need a
     * loaded id and a set name, or the coroutine throws.
     */
    fun updateBookName() = viewModelScope.launch(Dispatchers.Default) {
        if (state.value.isNameChanged) {
            val savedBook =
                bookNameAndId.value.let {
                    bookRepository.updateBook(it.bookId!!.toHexString(), it.bookName!!)
                }
            // Posted for success and failure alike, so observers of getResponseUpdateBook see
            // every outcome.
            responseUpdateBook.postValue(savedBook)

            // A failed update leaves isNameChanged set, so a later call sends the same name again.
            if (savedBook is SuccessResult<*>) {
                // Clears isCurrencyChanged as well as the name flag.
                _state.update { EditBookState(false, false) }
            }
        }
    }

    fun getResponseUpdateBook(): ResponseEvent {
        return responseUpdateBook
    }

    fun getErrorResponseHandlerBuilder(): PromptDialogHolder {
        return errorResponseHandlerBuilder
    }

    /**
     * Returns the same holder as getErrorResponseHandlerBuilder.
     */
    fun getErrorBuilder(): PromptDialogHolder {
        return errorResponseHandlerBuilder
    }

    fun getAppRepository(): AppRepository {
        return appRepository
    }

    fun getBookNameAndId(): StateFlow<BookIdAndNamePair> {
        return bookNameAndId
    }

    fun getState(): StateFlow<EditBookState> {
        return state
    }

    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }
}
