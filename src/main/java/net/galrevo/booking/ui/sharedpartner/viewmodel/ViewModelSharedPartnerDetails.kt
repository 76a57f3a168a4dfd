package net.galrevo.booking.ui.sharedpartner.viewmodel

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.SharedPartnerDetails
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BaseViewModel
import unnamed.SharedPartnerRepository
import result.ViewResult

@HiltViewModel
class ViewModelSharedPartnerDetails @Inject constructor(
    val sharedPartnerRepository: SharedPartnerRepository,
    val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder
) : BaseViewModel() {

    val detailsState = MutableLiveData<ViewResult>()
    /**
     * Stays null until assigned, so every reader must handle the missing case.
     */
    var details: SharedPartnerDetails? = null
}
