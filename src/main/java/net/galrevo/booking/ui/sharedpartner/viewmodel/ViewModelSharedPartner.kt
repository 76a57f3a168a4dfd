/*
 * Hilt-injected view model with no state or behaviour beyond BaseViewModel.
 */
package net.galrevo.booking.ui.sharedpartner.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.ui.viewModel.BaseViewModel

@HiltViewModel
class ViewModelSharedPartner @Inject constructor(): BaseViewModel()
