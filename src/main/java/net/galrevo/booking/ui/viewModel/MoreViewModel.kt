/*
 * Provides profile status, the tutorial flag and SMS wallet settings to a screen. profileStatus
 * follows the stored user hash key and switches to that user's profile-and-story lookup. A blank
 * key, or any upstream failure, gives ProfilePictureSetter.NO_PROFILE_NO_STORY. The SMS wallet
 * flag starts as false and is set only once checkIfPowerUser has run.
 */
package net.galrevo.booking.ui.viewModel

import net.galrevo.booking.repositories.BillInvNoteRepository
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import net.galrevo.booking.utilModule.ProfilePictureSetter
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

import unnamed.ViewModelBase
import androidx.lifecycle.MutableLiveData as Mutex

class MoreViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appRepository: AppRepository,
    private val billInvNoteRepository: BillInvNoteRepository
) : ViewModelBase() {


    val showSmsWallet = Mutex(false)
    /**
     * Read once when the view model is built. Later changes to the setting are not reflected.
     */
    val isTutorialsAvailable =
        MutableStateFlow(SharedPreferencesSettingFile.isTutorialsAvailable(context)).asStateFlow()

    /**
     * Stays null until the first value. After catch emits the fallback, the flow completes and
     * stops following the hash key.
     */
    val profileStatus =
        SharedPreferencesSettingFile.getUserHashKeyLiveData(context)
            .asFlow()
            .flatMapLatest {
                // A new hash key cancels the lookup for the previous user.
                if (it.isBlank()) flowOf(ProfilePictureSetter.NO_PROFILE_NO_STORY)
                else appRepository.getUserProfileAndStoryCountById(it)
            }
            .catch { emit(ProfilePictureSetter.NO_PROFILE_NO_STORY) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                null
            )



    fun getSmsWalletLink() = SharedPreferencesSettingFile.getSmsWalletPaymentLink()




    suspend fun getUserProfileById(userId: String) =
        appRepository.getUserProfileAndStoryCountById(
            userId
        )




    /**
     * Uses the SharedPreferences passed in by the caller.
     */
    fun updateLocalProfile(pref: SharedPreferences) =
        viewModelScope.launch(Dispatchers.IO) {
            appRepository.updateLocalProfile(pref)
        }


    fun checkIfPowerUser() =
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            showSmsWallet.postValue(SharedPreferencesSettingFile.getSmsWalletEnabled())
        }


}
