/*
 * Creates a story through ApiRepository and exposes the outcome in creationState for the screen to
 * observe.
 */
package net.galrevo.booking.ui.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import models.CreateStoryBody
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.LoadingState
import unnamed.StoryItem

@HiltViewModel
class ViewModelCreateStory @Inject constructor(
    val apiRepository: ApiRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    val creationState = MutableLiveData<ActionResult<StoryItem>>()

    /** Posts the story (its text and background colour); the state is loading until the server answers. */
    fun registerStory(content: String, color: String) {
        // This is set synchronously with value, so registerStory must be called on the main
        // thread.
        creationState.value = LoadingState()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value here is allowed. If
            // the view model is cleared first, the result is never set.
            creationState.value = apiRepository.createStory(CreateStoryBody(content, color))
        }
    }
}
