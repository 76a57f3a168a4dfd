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
import unnamed.BookWithRelations
import unnamed.EditBookState
import unnamed.ResponseHolder
import unnamed.ViewModelBase
import org.bson.types.ObjectId as EntityId

class EditBookViewModel @Inject constructor(
    private val appRepository: AppRepository,
    val bookRepository: BookRepository,
    private val errorResponseHandlerBuilder: PromptDialogHolder,
    private val sharedPreferences: SharedPreferences
) : ViewModelBase() {
    /**
     * The two flags are nameUpdating and saveEnabled. nameUpdating gates whether updateBookName
     * sends anything.
     */
    private val _state = MutableStateFlow(EditBookState(false, false))
    private val state = _state.asStateFlow()

    private val _bookNameAndId =
        MutableStateFlow(BookIdAndNamePair(bookId = null, bookName = null))

    private val bookNameAndId = _bookNameAndId.asStateFlow()

    private val responseUpdateBook = ResponseHolder()

    /**
     * True only for two or more books. One or zero gives false.
     */
    suspend fun hasMoreThanOneBook() = withContext(Dispatchers.Default) {
        bookRepository.bookIdsList().size > 1
    }

    /**
     * If the book is not found, the id and name stay as they were. The flags are reset either way,
     * which drops any pending edit.
     */
    fun setBookIdAndCurrentBookName(bookId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val bookWithRelations = bookRepository.loadABook(bookId)
            if (bookWithRelations != null) {
                _bookNameAndId.update {
                    BookIdAndNamePair(
                        EntityId(bookId),
                        bookWithRelations.bookName
                    )
                }
            }
            _state.update { EditBookState(false, false) }
        }
    }

    fun setBookName(newBookName: String) {
        _bookNameAndId.update { BookIdAndNamePair(it.bookId, newBookName) }
        // Only the name is marked as pending, and saveEnabled is carried over unchanged.
        _state.update { EditBookState(true, it.saveEnabled) }
    }

    /**
     * Requires a book id from setBookIdAndCurrentBookName and a name. Either being null throws on
     * the non-null assertion.
     */
    fun updateBookName() = viewModelScope.launch(Dispatchers.Default) {
        if (state.value.nameUpdating) {
            val savedBook =
                bookNameAndId.value.let {
                    bookRepository.updateBookName(
                        appRepository,
                        errorResponseHandlerBuilder,
                        responseUpdateBook,
                        BookWithRelations(it.bookId!!.uuid, "", bookName = it.bookName!!, "", "")
                    )
                }

            // A null result leaves nameUpdating set, so a later call sends the same name again.
            if (savedBook != null) {
                _state.update { EditBookState(false, false) }
            }
        }
    }

    fun getResponseUpdateBook(): ResponseHolder {
        return responseUpdateBook
    }

    fun getErrorResponseHandlerBuilder(): PromptDialogHolder {
        return errorResponseHandlerBuilder
    }

    /**
     * Returns the same instance as getErrorResponseHandlerBuilder.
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
