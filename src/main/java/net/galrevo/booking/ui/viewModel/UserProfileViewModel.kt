/*
 * Holds the user-profile screen's state as LiveData fields for the UI to observe, and sends card
 * saves to a background coroutine. The stored card number and owner are read through
 * preference-backed LiveData.
 */
package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import common.CardPayload
import common.ProfileItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.Pair

import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository

import unnamed.SharedPreferenceLiveData

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val apiRepository: ApiRepository,
    sharedPreferences: SharedPreferences,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
) : BaseViewModel() {


    /**
     * Starts as a pair of empty strings.
     */
    private val cardInfo = MutableLiveData(Pair("", ""))

    /**
     * Runs saveCard on the IO dispatcher inside viewModelScope, so the caller is not blocked and
     * the save is cancelled when the view model is cleared.
     */
    fun updateCard(cardPayload: CardPayload, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCard(cardPayload, password)
        }
    }

    private fun saveCard(cardPayload: CardPayload, password: String) {
    }

    /**
     * Backed by the card_number preference, giving an empty string when it is unset; cardOwner
     * below does the same with card_owner.
     */
    private val cardNumber =
        SharedPreferenceLiveData<String>(
            sharedPreferences,
            "card_number",
            ""
        )

    private val cardOwner =
        SharedPreferenceLiveData<String>(
            sharedPreferences,
            "card_owner",
            ""
        )

    /**
     * Starts holding null, unlike the other state fields, which start with no value set at all.
     */
    private val submitState = MutableLiveData<SubmitState?>(null)
    val profileState = MutableLiveData<StateDataClass?>()
    val successState = MutableLiveData<String?>()
    val dialogState = MutableLiveData<String?>()
    val messageState = MutableLiveData<String?>()
    var items = listOf<ProfileItem>()
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<String?>()
    val cardSaveState = MutableLiveData<Boolean?>()
}
