/*
 * Exposes one LiveData holding a string and two partner lists for a partner picker to observe; it
 * starts as an empty string with two empty lists.
 */
package net.galrevo.booking.ui.viewModel

import androidx.lifecycle.MutableLiveData

import net.galrevo.booking.entities.Partner

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel
class ViewModelPartnerSelector @Inject constructor(
    private val appRepository: AppRepository
) : BaseViewModel() {
    val partnerState : MutableLiveData< Triple<String, List<Partner>, List<Partner>>> = MutableLiveData(Triple("", emptyList(), emptyList()))
}
