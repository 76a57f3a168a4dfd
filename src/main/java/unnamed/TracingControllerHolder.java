/*
 * Creates one WebViewTracingController when the class loads, backed either by the platform tracing
 * controller or by the one from WebViewGlue.factory, with exactly one of the two set.
 */
package unnamed;

import androidx.webkit.internal.ApiHelperForP;
import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class TracingControllerHolder {

    public static final WebViewTracingController tracingController;

    static {
        WebViewTracingController webViewTracingController = new WebViewTracingController();
        // The platform check comes first, so when both checks pass the platform controller is
        // used.
        if (WebViewFeatureInternal.TRACING_CONTROLLER_BASIC_USAGE.a()) {
            webViewTracingController.platformController = ApiHelperForP.getTracingControllerInstance();
            webViewTracingController.boundaryController = null;
        } else if (WebViewFeatureInternal.TRACING_CONTROLLER_BASIC_USAGE.b()) {
            webViewTracingController.platformController = null;
            webViewTracingController.boundaryController =
                    WebViewGlue.factory.getTracingController();
        } else {
            // If neither path is supported, this exception escapes the static initializer, so the
            // class fails to initialize and later uses of it raise an error.
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        tracingController = webViewTracingController;
    }
}
