package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.webkit.WebViewCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.BaseActivity

/**
 * Waits for the session, builds the widget URL, and starts the WebView activity.
 */
class OpenChatwootWidgetLambda(private val waitForSession: Boolean, private val navigator: SupportNavigator, private val activity: FragmentActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            if (waitForSession) {
                // Waits at most 10,000 ms (10 s); null means a timeout, or that the block itself
                // returned null.
                val result = withTimeoutOrNull(10_000L) { withContext(Dispatchers.Default) { navigator.ensureSessionReady(activity) } }
                // Thrown so the catch below reports it and shows the toast.
                if (result == null) throw FileTransferException("Timed out waiting for the chatwoot session")
            }
            val s = navigator.sessionManager.buildWidgetUrl()
            activity.startActivity(
                Intent(activity, ChatwootWebViewActivity::class.java)
                    .putExtra("extra_url", s)
            )
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            ex.toString()
            // Every failure, the timeout included, is reported with the current conversation
            // token.
            navigator.sentryReporter.reportBlocking(
                ReportCategory.OPEN_WIDGET,
                ex,
                conversationToken = navigator.sessionManager.conversationToken,
            )
            Toast.makeText(
                activity,
                "سرویس چت با پشتیبانی در حال حاضر در دسترس نیست",
                Toast.LENGTH_SHORT
            ).show()
        } finally {
            // Runs on success, failure and cancellation, so the loading indicator and isOpening
            // are always reset.
            navigator.hideOpeningLoading()
            navigator.isOpening = false
        }
    }

    /**
     * Runs the open action on the main thread when a WebView is available and the token store check
     * passes; otherwise runs the fallback action and clears the opening flag.
     */
    suspend fun onWebViewCheck(scope: CoroutineScope) {
        val job1 = (navigator.webViewAvailability as ContextHelper).context
        val d = job1.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
        // Counts as available only if the WebView feature exists and a WebView package is installed.
        val z1 = if (d) {
            if (WebViewCompat.getCurrentWebViewPackage(job1) != null) true else false
        } else false
        val booleanValue = (navigator.chatwootTokenStore as PreferencesSessionRepository).isEnabled()
        // Both checks must pass; otherwise the fallback action runs.
        if (z1 && booleanValue) {
            withContext(Dispatchers.Main) { navigator.openChatwoot(activity) }
            return
        }
        withContext(Dispatchers.Main) { (activity as BaseActivity).safeNavigate(R.id.supportSelectionBottomSheet) }
        // Cleared here only on the fallback path; the open path returns without clearing it.
        navigator.isOpening = false
    }
}
