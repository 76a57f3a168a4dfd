/*
 * Runs a login when actionType is 0 and a registration for any other value. Each branch builds an
 * auth request from the email and password and sets the matching status to loading. It then
 * collects the repository's result flow with collectLatest, which cancels the handling of an
 * earlier emission when a newer one arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import org.json.JSONException
import org.json.JSONObject

class UserAuthAction(
    val email: String,
    val password: String,
    val viewModel: AuthViewModel,
    val actionType: Int
) {
    suspend fun invokeSuspend() {
        if (actionType == 0) {
            val platformInfo = PlatformInfo(0)
            val authRequest = AuthRequest(email, password, platformInfo)
            viewModel.getTAG()
            // The status moves to loading before the login flow is requested and collected.
            viewModel.loginStatus.update("loading")
            val flow: ResultFlow = viewModel.authRepository.logInUser(authRequest)
            flow.collectLatest(LoginCollector(viewModel, email, null))
        } else {
            // If filling this platform object throws a JSONException, the exception is printed and
            // registration still goes ahead.
            val jsonObject = JSONObject()
            try {
                jsonObject.putOpt("name", "android")
                jsonObject.putOpt("version", "4.28.1")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val platformInfo = PlatformInfo(0)
            val authRequest = AuthRequest(email, password, platformInfo)
            viewModel.getTAG()
            // The status moves to loading before the registration flow is requested and collected.
            viewModel.registerStatus.update("loading")
            val flow: ResultFlow = viewModel.authRepository.registerUser(authRequest)
            flow.collectLatest(RegisterCollector(viewModel, email, null))
        }
    }
}
