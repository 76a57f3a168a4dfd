package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.App
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * CardViewModel.launchAction's body: sends the profile to the server. pendingState holds
 * DefaultPlaceholder while the call runs, then the server's answer; action is the caller's log tag.
 * The card the server kept is stored, where the profile screen's card row reads it.
 */
fun launchActionBlock(viewModel: CardViewModel, action: String, profile: ProfileParameter2): suspend CoroutineScope.() -> Unit = {
    viewModel.pendingState.postValue(DefaultPlaceholder())
    val response = viewModel.apiRepository.updateProfile(profile)
    Log.d(action, response.toString())
    if (response is PictureDownloadError<*>) (response.data as UserProfile?)?.let {
        SharedPreferencesSettingFile.setCardNumber(it.cardNumber)
        SharedPreferencesSettingFile.setCardOwnerName(it.cardOwner)
    }
    viewModel.pendingState.postValue(response)
}

/**
 * Posts DefaultPlaceholder to [state] while [call] runs, then the server's answer, each as [wrap]
 * makes it (a bare result, or a pair with the field key or bio slot the profile screen reads).
 */
fun <T> resultBlock(state: MutableLiveData<T>, wrap: (ApiResult<*>) -> T, call: suspend () -> ApiResult<Any?>): suspend CoroutineScope.() -> Unit = {
    state.postValue(wrap(DefaultPlaceholder()))
    state.postValue(wrap(call()))
}

/** The profile screen's first load: the user's bios to bioState and the profile (photo) to avatarState. */
fun initBlock(viewModel: CardViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.bioState.postValue(DefaultPlaceholder())
    val result = viewModel.apiRepository.getUserProfileAsync()
    val profile = result.data as UserProfile?
    if (result is PictureDownloadError<*>) {
        viewModel.bios = profile?.bio.orEmpty()
        viewModel.bioState.postValue(PictureDownloadError(viewModel.bios))
        viewModel.avatarState.postValue(result)
    } else {
        viewModel.bioState.postValue(result)
    }
}

/** Sends [profile] with its edited bio list; a success hands slot [index] the list the server kept. */
fun aboutBlock(viewModel: CardViewModel, index: Int, profile: ProfileParameter2): suspend CoroutineScope.() -> Unit = {
    viewModel.aboutUpdate.postValue(Pair(DefaultPlaceholder(), index))
    val result = viewModel.apiRepository.updateProfile(profile)
    if (result is PictureDownloadError<*>) {
        viewModel.bios = (result.data as UserProfile?)?.bio.orEmpty()
        viewModel.aboutUpdate.postValue(Pair(PictureDownloadError(viewModel.bios), index))
    } else {
        viewModel.aboutUpdate.postValue(Pair(result, index))
    }
}

/** Sends one profile field; profileFieldUpdate pairs each state with [field]. */
fun fieldBlock(viewModel: CardViewModel, field: String, profile: ProfileParameter2): suspend CoroutineScope.() -> Unit =
    resultBlock(viewModel.profileFieldUpdate, { Pair(it, field) }) { viewModel.apiRepository.updateProfile(profile) }

/**
 * The stored profile with one edit: the API's Gson writes nulls, so every other field must be the
 * user's own or the server would clear it.
 */
private fun storedProfile(edit: ProfileParameter2.() -> Unit) =
    SharedPreferencesSettingFile.getUserProfile(App.instance!!).apply(edit)

fun bankNameProfile(bankName: String?) = storedProfile { this.bankName = bankName }

fun ibanProfile(iban: String?) = storedProfile { this.iban = iban }

fun cityProfile(city: City) = storedProfile { cityId = city.id }

fun jobProfile(job: JobTitle) = storedProfile { jobId = job.jobId }

fun cardProfile(number: String?, owner: String?) = storedProfile { cardNumber = number; cardOwner = owner }

fun noCardProfile() = storedProfile { cardNumber = null; cardOwner = null }
