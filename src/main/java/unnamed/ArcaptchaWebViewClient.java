/*
 * Drives a page-load timeout for an ArcaptchaDialog's WebView through the dialog's Handler G.
 * Starting a page clears G and, when the dialog's x is positive, posts a PageLoadTimeout after x
 * milliseconds. Finishing a page hides v and cancels it, and both error callbacks cancel it
 * without hiding anything. shouldInterceptRequest makes a separate GET to the requested URL when
 * it equals g(), then hands the request to the default handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.arcaptcha.andsdk.ArcaptchaDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ArcaptchaWebViewClient extends WebViewClient {
    public final ArcaptchaDialog dialog;

    public ArcaptchaWebViewClient(ArcaptchaDialog arcaptchaDialog) {
        this.dialog = arcaptchaDialog;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        ArcaptchaDialog arcaptchaDialog = this.dialog;
        // 8 is View.GONE, so v leaves the layout once a page finishes.
        arcaptchaDialog.v.setVisibility(8);
        // Passing null removes every pending callback and message on G, including the timeout
        // posted in onPageStarted.
        arcaptchaDialog.G.removeCallbacksAndMessages(null);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        final ArcaptchaDialog arcaptchaDialog = this.dialog;
        Handler handler = arcaptchaDialog.G;
        // Clearing first means a reload or redirect that starts a new page does not leave an
        // earlier timeout pending.
        handler.removeCallbacksAndMessages(null);
        // A zero or negative x disables the timeout entirely.
        if (arcaptchaDialog.x > 0) {
            handler.postDelayed(new PageLoadTimeout(this), arcaptchaDialog.x);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        ArcaptchaDialog arcaptchaDialog = this.dialog;
        arcaptchaDialog.G.removeCallbacksAndMessages(null);
        webResourceError.toString();
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        ArcaptchaDialog arcaptchaDialog = this.dialog;
        arcaptchaDialog.G.removeCallbacksAndMessages(null);
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        ArcaptchaDialog arcaptchaDialog = this.dialog;
        // Only an exact match with g() triggers the extra request; its response code is read and
        // discarded, and any IOException is swallowed.
        if (arcaptchaDialog.g().equals(str)) {
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                try {
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.getResponseCode();
                } finally {
                    httpURLConnection.disconnect();
                }
            } catch (IOException unused) {
            }
        }
        // Whatever the extra request did, the WebView's own load always goes through the default
        // path.
        return super.shouldInterceptRequest(webView, str);
    }
}
