package net.galrevo.booking.ui.story

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import result.ViewResult

@HiltViewModel
class ViewModelCreateStory @Inject constructor(
    val apiRepository: ApiRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {
    /**
     * Has no value until a creation result is set, so observers get nothing before then.
     */
    val creationState = MutableLiveData<ViewResult>()
}
