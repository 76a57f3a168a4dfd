/*
 * One WebViewClient handles two screens, and each callback branches on mode. In Chatwoot mode it
 * reports main-frame failures to the activity, sends download links to the activity and posts
 * payload into the page once it finishes loading. In every other mode it drives two boolean
 * states: a page start sets loading and clears failed, a resource error clears loading and sets
 * failed, and a finished page clears loading. The casts of target and payload are unchecked, so a
 * mode with the wrong kind of objects fails with a ClassCastException inside the callback.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import net.galrevo.booking.compose.components.embeddedVideoPlayer.setFailed
import net.galrevo.booking.compose.components.embeddedVideoPlayer.setLoading
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootWebViewActivity

/**
 * Web view client shared by the Chatwoot screen and the embedded video player.
 * In Chatwoot mode [target] is the activity and [payload] the message posted after loading;
 * otherwise [target] and [payload] hold the loading and failure states.
 */
class MultiModeWebViewClient(
    val mode: Int,
    val target: Any?,
    val payload: Any?,
) : WebViewClient() {
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        when (mode) {
            MODE_CHATWOOT -> {
                val activity = target as ChatwootWebViewActivity
                super.onReceivedHttpError(view, request, errorResponse)
                // A null request counts as not the main frame, so failures of subresources and of
                // unknown requests are never reported.
                if (request?.isForMainFrame == true) {
                    activity.loadFailed = true
                    activity.reportWebViewFailure(
                        "HttpError",
                        request.url?.toString(),
                        errorResponse?.statusCode?.toString(),
                    )
                }
            }
            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            MODE_EMBEDDED_VIDEO -> {
                // Failed is cleared at each page start, so a reload hides an earlier error.
                super.onPageStarted(view, url, favicon)
                (target as MutableState<Boolean>).setLoading(true)
                (payload as MutableState<Boolean>).setFailed(false)
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        when (mode) {
            MODE_CHATWOOT -> {
                val activity = target as ChatwootWebViewActivity
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    activity.loadFailed = true
                    activity.reportWebViewFailure(
                        "WebResourceError",
                        request.url?.toString(),
                        error?.errorCode?.toString(),
                    )
                }
            }
            else -> {
                super.onReceivedError(view, request, error)
                (target as MutableState<Boolean>).setLoading(false)
                (payload as MutableState<Boolean>).setFailed(true)
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        when (mode) {
            MODE_CHATWOOT -> {
                // A request without a URL returns false, so the web view loads it itself.
                val url = request?.url?.toString() ?: return false
                // Attachments are downloaded instead of being opened in the web view.
                if (url.contains("/rails/active_storage/")) {
                    val activity = target as ChatwootWebViewActivity
                    activity.downloadFile(url)
                    // Returning true stops the web view from navigating; any URL whose path holds
                    // this segment is downloaded by the activity.
                    return true
                }
                return false
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            MODE_CHATWOOT -> {
                super.onPageFinished(view, url)
                // The payload is inserted verbatim as a JavaScript argument, so it must already be
                // a valid expression; a null payload becomes postMessage(null, '*').
                view?.evaluateJavascript(
                    "window.postMessage(${payload as String?}, '*');",
                    null,
                )
            }
            else -> {
                super.onPageFinished(view, url)
                (target as MutableState<Boolean>).setLoading(false)
            }
        }
    }

    private companion object {
        const val MODE_CHATWOOT = 0
        const val MODE_EMBEDDED_VIDEO = 1
    }
}
