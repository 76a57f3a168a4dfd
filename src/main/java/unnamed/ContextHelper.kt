package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.webkit.WebViewCompat

class ContextHelper(val context: Context) : ChatwootPreferences {

    /**
     * True only when the device has the WebView feature and a WebView package is installed.
     */
    override fun isWebViewAvailable(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) &&
            WebViewCompat.getCurrentWebViewPackage(context) != null
}
