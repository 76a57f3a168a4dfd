/*
 * Drives phone login and registration. requestCode asks the server for a code and keeps its answer
 * in codeResult, and logInOrRegister reads that answer to choose between registering and logging
 * in. A successful sign-in stores the tokens in SharedPreferences, in SessionManager and on App,
 * then posts to loginResult. Further calls fetch the onboarding status and the user profile, and
 * log an analytics event from the stored phone and hash key.
 */
package net.galrevo.booking.ui.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ApiClient as SharedPartnerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ApiResult
import unnamed.AuthRequest
import unnamed.AuthResponse
import unnamed.CodeBody
import unnamed.CodeParameter
import unnamed.JsonPayload
import unnamed.OnBoardingStatus
import unnamed.PictureDownloadError
import unnamed.PlatformInfo
import unnamed.SettingsHolder

@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    val application: Application,
    private val appRepository: AppRepository,
    private val apiRepository: ApiRepository,
    private val sharedPartnerRepository: SharedPartnerRepository,
    private val sessionManager: SessionManager,
    private val errorResponseHandlerBuilder: ErrorResponseHandlerBuilder,
    private val sharedPreferences: SharedPreferences,
    private val onBoardingState: SettingsHolder
) :
    BaseViewModel() {
    var phone = ""
    val phoneState = MutableLiveData("")
    val nameState = MutableLiveData("")
    val loginResult = MutableLiveData<Any?>(null)
    // The answer of users/code; its "next" says whether the code logs in or registers
    val codeResult = MutableLiveData<ApiResult<*>?>(null)
    // The server's onboarding status after a login: whether the user has made an invoice yet
    val onBoardingStatus = MutableLiveData<OnBoardingStatus>()

    /**
     * Remembers phone for logInOrRegister, which sends it with the code; each emission of the
     * request flow replaces codeResult.
     */
    fun requestCode(phone: String, type: String = "sms") {
        this.phone = phone
        phoneState.value = phone
        viewModelScope.launch {
            apiRepository.requestLoginCode(CodeBody(phone, type, "", "")).collect { codeResult.value = it }
        }
    }

    fun logInOrRegister(code: String) {
        // Only a successful code answer whose CodeParameter has next == "register" makes a new
        // user; any other answer, a failure or no answer yet, leads to login.
        val isNewUser = ((codeResult.value as? PictureDownloadError<*>)?.data as? CodeParameter)?.next == "register"
        val body = AuthRequest(phone, code, PlatformInfo())
        viewModelScope.launch {
            (if (isNewUser) apiRepository.registerUser(body) else apiRepository.logInUser(body)).collect { result ->
                val auth = (result as? PictureDownloadError<*>)?.data as? AuthResponse
                if (auth != null) {
                    // Expiry is stored as epoch seconds: at 1,000,000 s with expiresIn 3600 it is
                    // 1,003,600. Missing tokens are stored as empty strings.
                    saveSession(phone, isNewUser, "", auth.accessToken().orEmpty(),
                        System.currentTimeMillis() / 1000 + auth.expiresIn(), auth.refreshToken().orEmpty(), "user")
                    // The server clients read the tokens from the session store, App from its field
                    sessionManager.saveAccessToken(auth.accessToken().orEmpty())
                    sessionManager.saveRefreshToken(auth.refreshToken().orEmpty())
                    sessionManager.saveAccessTokenTTL(auth.expiresIn())
                    App.instance?.accessToken = auth.accessToken()
                }
                // Set for every emission, failures included, and only after the session is stored,
                // so an observer sees the tokens already saved.
                loginResult.value = result
            }
        }
    }

    fun getOnBoardingStatus() {
        viewModelScope.launch {
            // Any thrown error or a null response body yields a default OnBoardingStatus, so the
            // observer always gets a value.
            onBoardingStatus.value = runCatching { onBoardingState.repository.onBoardingApi.getOnBoardingStatus().body() }.getOrNull() ?: OnBoardingStatus()
        }
    }

    /**
     * Extension functions on LoginRegisterViewModel, so callers need a view model as receiver and
     * the functions reach its private fields.
     */
    companion object {
        fun LoginRegisterViewModel.logSelectContent(name: String, type: String) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(application)

            val bundle = Bundle().apply {
                // userId is the stored phone without its first character, e.g. "+15550" becomes
                // "15550"; the phone entries below instead remove every "+".
                putString("userId", sharedPreferences.getString("phone", "")?.substring(1))
                putString("name", name)
                putString("phone", sharedPreferences.getString("phone", "")?.replace("+", ""))
                putString("flavor", "mpay")
                putString("type", type)
            }
            firebaseAnalytics.apply {
                // The analytics user id comes from the stored user_hash_key, not from the phone.
                setUserId(sharedPreferences.getString("user_hash_key", ""))
                setUserProperty("name", name)
                setUserProperty("phone", sharedPreferences.getString("phone", "")?.replace("+", ""))
                setUserProperty("flavor", "mpay")
                logEvent("select_content", bundle)
            }
        }

        /**
         * collectLatest drops handling of an older emission when a newer one arrives; a success
         * logs the "done"/"LoggedIn" event and a failure shows its message in the error dialog.
         */
        suspend fun LoginRegisterViewModel.fetchUserProfile() {
            apiRepository.getUserProfile()
                .collectLatest { value ->
                    when (value) {
                        // ApiResult stands for the older ServerEvent: PictureDownloadError for its
                        // SuccessResponse, JsonPayload for its FailureResponse and ErrorResponse.
                        // AppStates.changeConfig, SessionManager.isSessionValid and
                        // DatabaseInitializer.populateAsync exist in no form in this version.
                        is PictureDownloadError<*> -> {
                            logSelectContent("done", "LoggedIn")
                        }

                        is JsonPayload<*> -> {
                            errorResponseHandlerBuilder.setText(value.message).build()
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * edit applies the changes asynchronously; expireDate goes under "expire_Date" in epoch
     * seconds, as logInOrRegister computes it.
     */
    fun saveSession(
        phone: String,
        isNewUser: Boolean,
        userHashKey: String,
        accessToken: String,
        expireDate: Long,
        refreshToken: String,
        role: String
    ) {
        sharedPreferences.edit {
            putString("phone", phone)
            putString("user_hash_key", userHashKey)
            putString("refresh_token", refreshToken)
            putString("access_token", accessToken)
            putString("role", role)
            putBoolean("is_new_user", isNewUser)
            putLong("expire_Date", expireDate)
        }
    }
}
