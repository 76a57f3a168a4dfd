/*
 * Saves the tokens and absolute access-token expiry from an auth response through the view model's
 * session manager. A null response clears both tokens and sets the expiry to 0.
 */
package unnamed

suspend fun saveTokensAction(viewModel: AuthViewModel, session: AuthResponse?) {
    val sessionManager = viewModel.sessionManager
    if (session != null) {
        // Absolute expiry in seconds since the epoch.
        val expiryTime = System.currentTimeMillis() / 1000L + session.expiresIn()
        sessionManager.saveAccessToken(session.accessToken() ?: "")

        sessionManager.saveRefreshToken(session.refreshToken() ?: "")

        sessionManager.saveAccessTokenTTL(expiryTime)
    } else {
        sessionManager.saveAccessToken("")
        sessionManager.saveRefreshToken("")
        sessionManager.saveAccessTokenTTL(0L)
    }
}
