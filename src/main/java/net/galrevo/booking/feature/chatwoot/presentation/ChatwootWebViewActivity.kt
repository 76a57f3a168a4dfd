/*
 * Runs a chat widget page inside a WebView built in code and connects that page's browser requests
 * to Android. onCreate reads the page address from the intent, then attaches a JavaScript bridge,
 * a page client and a chrome client before loading the page. The chrome client sends fullscreen
 * video, file picking, microphone access and popup windows back into this activity. Microphone
 * access passes through three result launchers and two dialogs, and the pending WebView request
 * waits on the AudioPermissionHelper until it is granted or denied. The public methods and flags
 * are used from outside this class, and CreateWindowWebViewClient calls openOutsideWidget.
 */
package net.galrevo.booking.feature.chatwoot.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import net.galrevo.booking.core.utils.DownloadHelper

import org.json.JSONObject

import unnamed.ChatwootJsBridge
import unnamed.MultiModeWebViewClient
import unnamed.ReportCategory

/**
 * Hosts the Chatwoot widget in an in-app WebView. Navigation that leaves the
 * widget opens in an external app.
 */
@AndroidEntryPoint
class ChatwootWebViewActivity : Hilt_ChatwootWebViewActivity() {

    @Inject
    lateinit var sentryReporter: ChatwootSentryReporter

    @Inject
    lateinit var chatwootSessionManager: ChatwootSessionManager

    @Inject
    lateinit var downloadHelper: DownloadHelper
    /**
     * Public flag that is set outside this class; while it is true, tryMarkMessageAsSeen does
     * nothing.
     */
    var loadFailed = false

    private var webView: WebView? = null
    private var fullscreenView: View? = null
    /**
     * Comes from onShowCustomView and must be told once that the view is hidden, which
     * exitFullscreen does.
     */
    private var fullscreenCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * At most one pending file callback is kept, and each is answered once: with the picked
     * result, with null when replaced, or with null in onDestroy.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Public flag that is set outside this class; it gates the JavaScript back handler and the
     * marking of messages as seen.
     */
    var pageLoadedSuccessfully = false
    private var progressBar: ProgressBar? = null
    private var root: FrameLayout? = null
    /**
     * Makes markMessagesAsSeen run at most once for each activity instance.
     */
    private var hasMarkedMessageAsSeen = false

    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            val callback = fileChooserCallback ?: return@registerForActivityResult
            // Cleared first so the callback is answered only once; parseResult gives null for a
            // cancelled pick, which the page reads as no files.
            fileChooserCallback = null
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )
            )
        }

    /**
     * Built in onCreate because it needs the launchers below, and those must be registered during
     * construction.
     */
    private lateinit var audioPermissionHelper: AudioPermissionHelper

    /**
     * Example: a refusal that the system offers a rationale for raises the count to 1 and shows
     * the rationale dialog. A refusal with no rationale at count 1 denies the page's request. One
     * with no rationale that brings the count to 2 opens the settings dialog.
     */
    private val audioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) {
                audioPermissionHelper.pendingWebViewRequest?.grant(
                    arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                )
                audioPermissionHelper.pendingWebViewRequest = null
            } else {
                audioPermissionHelper.denialCount++
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showPermissionRationaleDialog()
                } else if (audioPermissionHelper.denialCount >= 2) {
                    showSettingsDialog()
                } else {
                    audioPermissionHelper.pendingWebViewRequest?.deny()
                    audioPermissionHelper.pendingWebViewRequest = null
                }
            }
        }

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // The settings screen returns no useful result, so the permission is checked again
            // directly.
            val isGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                audioPermissionHelper.pendingWebViewRequest?.grant(
                    arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                )
                audioPermissionHelper.pendingWebViewRequest = null
                return@registerForActivityResult
            }

            // The permission is still missing after the user returns from settings, so a new
            // runtime request goes out through the helper's launcher while the WebView request
            // stays pending.
            audioPermissionHelper.requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        audioPermissionHelper = AudioPermissionHelper(
            this,
            audioPermissionLauncher,
            settingsLauncher
        )

        // With no URL there is nothing to show, so the activity closes before it builds any views.
        val url = intent.getStringExtra(EXTRA_URL) ?: run {
            finish()
            return
        }

        // Widget configuration message, quoted as a JavaScript string literal.
        val initialMessage = JSONObject.quote(chatwootSessionManager.initialWidgetConfigMessage())

        progressBar = ProgressBar(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

        webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // Pages reach this bridge as window.ReactNativeWebView.
            addJavascriptInterface(ChatwootJsBridge(this@ChatwootWebViewActivity), "ReactNativeWebView")

            // Gets the quoted configuration message built above.
            webViewClient = MultiModeWebViewClient(0, this@ChatwootWebViewActivity, initialMessage)


            webChromeClient = object : WebChromeClient() {

                override fun onShowCustomView(
                    view: View?,
                    callback: CustomViewCallback?
                ) {
                    // Only one fullscreen view is shown at a time; a second request or a null view
                    // is refused by reporting it hidden at once.
                    if (fullscreenView != null || view == null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    fullscreenView = view
                    fullscreenCallback = callback
                    // -1 is MATCH_PARENT, so the custom view covers the root while the WebView is
                    // hidden.
                    root?.addView(view, FrameLayout.LayoutParams(-1, -1))
                    this@ChatwootWebViewActivity.webView?.visibility = View.GONE
                }


                override fun onHideCustomView() {
                    exitFullscreen()
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    if (filePathCallback == null) return false
                    // Any earlier callback is answered with null first, because the WebView
                    // expects every callback to receive a value.
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = filePathCallback

                    val intent = fileChooserParams?.createIntent()

                    // Clearing the field and returning false lets the WebView treat the chooser as
                    // never shown.
                    if (intent == null || !launchFileChooser(intent)) {
                        fileChooserCallback = null
                        return false
                    }
                    return true
                }


                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) return
                    // Only the microphone is handled. A request for other resources without audio
                    // is denied, and a request that includes audio is granted for audio only.
                    val hasAudio = request.resources.any { it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }

                    val grantedResources = request.resources.filter { it != PermissionRequest.RESOURCE_AUDIO_CAPTURE }

                    if (grantedResources.isNotEmpty() && !hasAudio) request.deny()

                    if (hasAudio) {
                        val isAlreadyGranted = ContextCompat.checkSelfPermission(
                            this@ChatwootWebViewActivity,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED

                        if (isAlreadyGranted) {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                        } else {
                            // Kept on the helper so that the permission result, either dialog or
                            // the return from settings can grant or deny it later.
                            audioPermissionHelper.pendingWebViewRequest = request
                            audioPermissionHelper.requestLauncher.launch(
                                Manifest.permission.RECORD_AUDIO
                            )
                        }
                    }
                }

                override fun onCreateWindow(
                    view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
                ): Boolean {
                    if (resultMsg == null) return false
                    val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
                    // The popup gets a throwaway WebView whose client opens its first URL outside
                    // the widget and then destroys it.
                    val tempWebView = WebView(this@ChatwootWebViewActivity)
                    tempWebView.webViewClient = CreateWindowWebViewClient(this@ChatwootWebViewActivity)
                    transport.webView = tempWebView
                    resultMsg.sendToTarget()
                    return true
                }
            }

            // Downloads started by the page go to DownloadHelper, under a name guessed from the
            // URL, the Content-Disposition and the MIME type.
            setDownloadListener { url, _, contentDisposition, mimetype, _ ->
                val guessedName = URLUtil.guessFileName(url, contentDisposition, mimetype)
                downloadFile(url, guessedName, mimetype)
            }

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                // Together with javaScriptCanOpenWindowsAutomatically, this lets window.open reach
                // onCreateWindow above.
                setSupportMultipleWindows(true)
            }

            loadUrl(url)
        }

        // The WebView is added first, so the progress bar draws above it until hideLoading hides
        // it.
        root = FrameLayout(this).apply {
            addView(webView)
            progressBar?.let { addView(it) }
        }

        // Back first leaves fullscreen. Otherwise, once the page has loaded, the page's handler
        // decides: evaluateJavascript returns the result JSON-encoded, so only a literal true
        // keeps the activity open, and a missing handler gives "false" and finishes it.
        onBackPressedDispatcher.addCallback(this) {
            fullscreenView?.let {
                exitFullscreen()
            } ?: run {
                webView?.apply {
                    if (pageLoadedSuccessfully) {
                        evaluateJavascript(HOST_BACK_JS) { result -> if (result != "true") finish() }
                    } else {
                        finish()
                    }
                }
            }
        }

        setContentView(root)
    }

    fun downloadFile(url: String, fileName: String? = null, mimeType: String? = null) {
        downloadHelper.download(url, fileName, mimeType)
    }

    private fun showPermissionRationaleDialog() {
        val dialog = AlertDialog.Builder(this@ChatwootWebViewActivity)
            .setTitle("دسترسی میکروفون")
            .setMessage("این دسترسی برای ارسال پیام صوتی در چت مورد نیاز است.")
            .setPositiveButton("تایید") { _, _ ->
                audioPermissionHelper.requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
                audioPermissionHelper.denialCount++
            }
            .setNegativeButton("لغو") { _, _ ->
                audioPermissionHelper.pendingWebViewRequest?.deny()
                audioPermissionHelper.pendingWebViewRequest = null
            }
            .show()
        // Styling is applied after show() through an extension defined on the helper.
        with(audioPermissionHelper) { dialog.applyDialogStyle() }
    }

    private fun showSettingsDialog() {
        val dialog = AlertDialog.Builder(this@ChatwootWebViewActivity)
            .setTitle("دسترسی مورد نیاز")
            .setMessage("دسترسی میکروفون برای همیشه رد شده است. لطفاً از طریق تنظیمات آن را فعال کنید.")
            .setPositiveButton("تنظیمات") { _, _ ->
                audioPermissionHelper.settingsLauncher.launch(audioPermissionHelper.getAppSettingsIntent())
            }
            .setNegativeButton("لغو") { _, _ ->
                audioPermissionHelper.pendingWebViewRequest?.deny()
                audioPermissionHelper.pendingWebViewRequest = null
            }
            .show()
        with(audioPermissionHelper) { dialog.applyDialogStyle() }
    }

    /**
     * Does nothing when no fullscreen view is shown. Otherwise it restores the WebView and then
     * notifies the callback once.
     */
    private fun exitFullscreen() {
        val view = fullscreenView ?: return
        root?.removeView(view)
        fullscreenView = null
        webView?.visibility = View.VISIBLE
        fullscreenCallback?.onCustomViewHidden()
        fullscreenCallback = null
    }

    override fun onDestroy() {
        // Any unanswered file callback is released with null before the WebView is destroyed.
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
        webView?.destroy()
        webView = null
        root = null
        fullscreenView = null
        fullscreenCallback = null
        super.onDestroy()
    }

    /**
     * launch can throw when no activity handles the intent; the error becomes false, so
     * onShowFileChooser clears its callback.
     */
    private fun launchFileChooser(intent: Intent): Boolean = runCatching {
        fileChooserLauncher.launch(intent)
    }.isSuccess

    fun hideLoading() {
        progressBar?.visibility = View.GONE
    }

    /**
     * Sends a blocking report. failing_url and status_code are added only when they are non-null,
     * so a null status code leaves just error_description and failing_url.
     */
    fun reportWebViewFailure(description: String, url: String?, statusCode: String?) {
        sentryReporter.reportBlocking(
            ReportCategory.WEBVIEW_MAIN_FRAME_ERROR,
            IllegalStateException("Chatwoot widget failed to load: $description"),
            conversationToken = chatwootSessionManager.conversationToken,
            extras = buildMap {
            put("error_description", description)
            url?.let { put("failing_url", it) }
            statusCode?.let { put("status_code", it) }
            },
            )
    }

    /**
     * Can be called repeatedly: it acts once, and only after a successful load with no failure
     * while the activity is at least RESUMED.
     */
    fun tryMarkMessageAsSeen() {
        if (
            hasMarkedMessageAsSeen ||
            loadFailed ||
            !pageLoadedSuccessfully ||
            !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            return
        }
        chatwootSessionManager.markMessagesAsSeen()
        hasMarkedMessageAsSeen = true
    }

    /**
     * Active Storage paths are downloaded in the app instead of being opened. Any other URI goes
     * to an external viewer, and a failure to start one, such as no matching app, is ignored.
     */
    fun openOutsideWidget(uri: Uri) {
        val asString = uri.toString()
        if (ACTIVE_STORAGE_MARKER in asString) {
            downloadFile(asString)
            return
        }
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        private const val WIDGET_PREFIX = "chatwoot-widget:"
        private const val ACTIVE_STORAGE_MARKER = "/rails/active_storage/"
        /**
         * Evaluates to the page handler's result, or to false when the page defines no handler.
         */
        private const val HOST_BACK_JS =
            "window.chatwootHandleHostBack ? window.chatwootHandleHostBack() : false"

    }
}
