package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import kotlinx.coroutines.launch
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
     * isSaving is never reset here, so only the first createBook call on this instance reaches the
     * repository.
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

        viewModelScope.launch { bookResult.postValue(bookRepository.createBook(name, generatedId)) }

        BaseApplication.runManagerWorker("addBookGetBooksTag", status)
    }
}
