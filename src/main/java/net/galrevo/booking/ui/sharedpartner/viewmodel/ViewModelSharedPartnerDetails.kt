/*
 * Backs the shared partner details screen and archives that partner. archiveCustomer runs on
 * Dispatchers.IO and posts LoadingState, then the result of sharedPartnerRepository.archive, into
 * state, which the screen observes. sharedPartner must be assigned before that call.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SharedPartnerDetails
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.server.PromptDialogHolder
import unnamed.ActionResult
import unnamed.LoadingState
import unnamed.SharedPartnerSummary3
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.SharedPartnerRepository
import result.ViewResult

@HiltViewModel
class ViewModelSharedPartnerDetails @Inject constructor(
    val sharedPartnerRepository: SharedPartnerRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    val detailsState = MutableLiveData<ViewResult>()
    var details: SharedPartnerDetails? = null

    /** The partner's summary the live-bills screen passed (its writer is what gets archived). */
    lateinit var sharedPartner: SharedPartnerSummary3

    /** The archive call: LoadingState while it runs, then the repository's answer. */
    val state = MutableLiveData<ActionResult<*>>()

    val promptDialogHolder = PromptDialogHolder()

    fun archiveCustomer() = viewModelScope.launch(Dispatchers.IO) {
        state.postValue(LoadingState())
        // postValue is needed because this runs off the main thread. Two quick posts can merge, so
        // observers may see only the final result and miss LoadingState. An unassigned
        // sharedPartner throws inside the coroutine.
        state.postValue(sharedPartnerRepository.archive(sharedPartner.user.partnerId.toHexString()))
    }
}
