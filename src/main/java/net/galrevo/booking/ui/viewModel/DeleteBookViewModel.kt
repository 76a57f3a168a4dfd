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
import org.bson.types.ObjectId as EntityId

@HiltViewModel
class DeleteBookViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    sharedPreferences: SharedPreferences,
) : BaseViewModel() {
    /**
     * Both the id and the name stay null until the first load finishes.
     */
    private val state = MutableStateFlow(BookState(null, null))
    val readOnlyState = state.asStateFlow()

    val result = MutableLiveData<Any>()


    fun setBookIdAndCurrentBookName(bookId: String) {
        getTAG()
        "setBookIdAndCurrentBookName $bookId"
        // The load runs on the IO dispatcher. update() swaps the state atomically, so overlapping
        // calls do not drop each other's fields.
        viewModelScope.launch(Dispatchers.IO) {
            val bookDetails = bookRepository.loadABook(bookId)
            // The id is set even when no book is found, and the name is then null.
            state.update { currentState ->
                currentState.copy(
                    currentBookId = EntityId(bookId),
                    currentBookName = bookDetails?.name
                )
            }
        }
    }
}
