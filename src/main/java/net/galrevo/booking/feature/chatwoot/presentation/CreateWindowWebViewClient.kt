/*
 * Catches the first navigation of a popup WebView created by onCreateWindow, opens that URL
 * outside the widget, and destroys the popup once this callback has returned.
 */
package net.galrevo.booking.feature.chatwoot.presentation

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CreateWindowWebViewClient(private val activity: ChatwootWebViewActivity): WebViewClient() {
    override fun shouldOverrideUrlLoading(probeView: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let(activity::openOutsideWidget)
        probeView?.post { probeView.destroy() }
        return true
    }
}
