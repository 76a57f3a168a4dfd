package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.App
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.Book
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.LoadingState
import unnamed.SuccessResult
import unnamed.ActionResult as SaveBookState
import unnamed.ApiResult as ServerEvent
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class AddBookViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    sharedPreferences: SharedPreferences,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    /**
     * isSaving is reset only when a create did not succeed, so a retry after a failure reaches the
     * repository, while calls during a create or after a success do not.
     */
    private var isSaving = false
    /**
     * The id is fixed once per ViewModel, so every create from this instance uses the same id.
     */
    private val generatedId = EntityId().toHexString()

    val bookResult = MutableLiveData<SaveBookState<*>?>(null)
    val status = MutableLiveData<ServerEvent<*>?>()
    fun createBook(name: String) {
        if (isSaving) return

        isSaving = true

        viewModelScope.launch { bookResult.postValue(bookRepository.createBook(name, generatedId).also { isSaving = it is SuccessResult<*> }) }

        App.runManagerWorker("addBookGetBooksTag", status)
    }

    /** The add-book screen's state: the chosen name (null until one is chosen) and currency. */
    val bookName = MutableLiveData<String?>(null)
    var isRial = false
    val addBookState = MutableLiveData<SaveBookState<*>>()
    val errorResponseHandler get() = errorResponseHandlerBuilder

    fun setBookName(name: String) {
        bookName.value = name
    }

    /** Creates the book under the chosen name, then makes it the active book with the chosen currency. */
    fun requestAddBook() {
        addBookState.value = LoadingState()
        viewModelScope.launch {
            val result = bookRepository.createBook(bookName.value!!, generatedId)
            addBookState.postValue(result)
            (result as? SuccessResult<*>)?.data?.let { it as Book }?.let { book ->
                SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
                SharedPreferencesSettingFile.setCurrncySymbolOfBook(book.bookId.toHexString(), isRial)
            }
        }
        App.runManagerWorker("addBookGetBooksTag", status)
    }
}
