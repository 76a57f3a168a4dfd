package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * CardViewModel.launchAction's body: sends the profile to the server. pendingState holds
 * DefaultPlaceholder while the call runs, then the server's answer; action is the caller's log tag.
 */
fun launchActionBlock(viewModel: CardViewModel, action: String, profile: ProfileParameter2): suspend CoroutineScope.() -> Unit = {
    viewModel.pendingState.postValue(DefaultPlaceholder())
    val response = viewModel.apiRepository.updateProfile(profile)
    Log.d(action, response.toString())
    viewModel.pendingState.postValue(response)
}
