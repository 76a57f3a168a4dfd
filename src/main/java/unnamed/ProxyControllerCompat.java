/*
 * WebView proxy controller that clears a proxy override through the support-library boundary
 * interface, after first checking that the WebView supports proxy override.
 */
package unnamed;

import androidx.webkit.ProxyController;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

public final class ProxyControllerCompat extends ProxyController {
    public ProxyControllerBoundaryInterface boundaryController;

    @Override
    public final void clearProxyOverride(Executor executor, Runnable runnable) {
        if (WebViewFeatureInternal.PROXY_OVERRIDE.b()) {
            // The boundary controller is fetched on first use and cached in this field for later
            // calls.
            if (this.boundaryController == null) {
                this.boundaryController = WebViewGlue.factory.getProxyController();
            }
            // The boundary interface takes the callback before the executor.
            this.boundaryController.clearProxyOverride(runnable, executor);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    @Override
    public final void setProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable runnable) {
        EnabledConfig enabledConfig = WebViewFeatureInternal.VISUAL_STATE_CALLBACK;
        throw null;
    }
}
