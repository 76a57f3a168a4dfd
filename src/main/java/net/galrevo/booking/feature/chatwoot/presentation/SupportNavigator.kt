package net.galrevo.booking.feature.chatwoot.presentation

import android.app.AlertDialog
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ChatwootConfigStore
import unnamed.ChatwootPreferences
import unnamed.OpenChatwootWidgetLambda
import unnamed.SupportNavigatorDeps

/**
 * Opens support: the Chatwoot widget when the device has a WebView and the server turned chat
 * on, otherwise the support-channel sheet.
 */
@Singleton
class SupportNavigator @Inject constructor(
    val sessionManager: ChatwootSessionManager,
    val chatwootTokenStore: ChatwootConfigStore,
    val webViewAvailability: ChatwootPreferences,
    val sentryReporter: ChatwootSentryReporter,
    private val deps: SupportNavigatorDeps
) {
    /** Set while an open is under way, so repeated taps start only one. */
    var isOpening = false

    private var openingDialog: AlertDialog? = null

    fun openSupport(activity: FragmentActivity) {
        if (isOpening) return
        isOpening = true
        activity.lifecycleScope.launch(Dispatchers.IO) {
            OpenChatwootWidgetLambda(true, this@SupportNavigator, activity).onWebViewCheck(this)
        }
    }

    fun openChatwoot(activity: FragmentActivity) {
        openingDialog = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .show()
        activity.lifecycleScope.launch {
            OpenChatwootWidgetLambda(true, this@SupportNavigator, activity).invoke(this)
        }
    }

    /**
     * Prepares the settings from the server's config and connects the contact; throws when
     * either fails.
     */
    suspend fun ensureSessionReady(activity: FragmentActivity?) {
        val settings = deps.resolveIdentity() ?: throw IllegalStateException("No chatwoot config")
        sessionManager.initialize(settings)
    }

    fun hideOpeningLoading() {
        openingDialog?.dismiss()
        openingDialog = null
    }
}
