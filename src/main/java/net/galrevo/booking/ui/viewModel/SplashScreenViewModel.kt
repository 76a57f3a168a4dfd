/*
 * Holds the splash screen's dependencies and two action names; it has no logic of its own.
 */
package net.galrevo.booking.ui.viewModel

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.galrevo.booking.server.ApiRepository

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val context: Context,
    apiRepository: ApiRepository,
    private val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    /**
     * Fixed action names for the splash screen's next steps.
     */
    val goMainActivityAction = "goMainActivity"
    val doNextWorkAction = "doNextWork"

}
