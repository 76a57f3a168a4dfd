/*
 * Answers tracing queries for WebView through whichever backend the device offers, preferring the
 * framework TracingController over the support-library boundary interface. isTracing and stop
 * follow the same order. Each first checks framework support and caches the platform controller,
 * then falls back to checking WebView support and caching the support-library controller from
 * WebViewGlue.factory. When neither is supported, each throws the exception from
 * WebViewFeatureInternal.getUnsupportedOperationException.
 */
package unnamed;

import androidx.webkit.TracingController;
import androidx.webkit.internal.ApiHelperForP;
import androidx.webkit.internal.WebViewFeatureInternal;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

public final class WebViewTracingController extends TracingController {
    public android.webkit.TracingController platformController;
    public TracingControllerBoundaryInterface supportLibController;

    @Override
    public final boolean isTracing() {
        WebViewFeature feature = WebViewFeatureInternal.TRACING_CONTROLLER_BASIC_USAGE;
        // The framework controller is fetched once and kept in the field, so later calls reuse it.
        if (feature.isSupportedByFramework()) {
            if (this.platformController == null) {
                this.platformController = ApiHelperForP.getTracingControllerInstance();
            }
            return ApiHelperForP.isTracing(this.platformController);
        }
        // Without framework or WebView support, this throws rather than returning false.
        if (!feature.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        if (this.supportLibController == null) {
            this.supportLibController = WebViewGlue.factory.getTracingController();
        }
        return this.supportLibController.isTracing();
    }

    @Override
    public final void start(TracingSettings config) {
        throw new IllegalArgumentException("Tracing config must be non null");
    }

    @Override
    public final boolean stop(OutputStream outStream, Executor executor) {
        WebViewFeature feature = WebViewFeatureInternal.TRACING_CONTROLLER_BASIC_USAGE;
        if (feature.isSupportedByFramework()) {
            if (this.platformController == null) {
                this.platformController = ApiHelperForP.getTracingControllerInstance();
            }
            return ApiHelperForP.stop(this.platformController, outStream, executor);
        }
        // Same fallback as isTracing; the stream and executor pass unchanged to whichever
        // controller answers.
        if (!feature.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        if (this.supportLibController == null) {
            this.supportLibController = WebViewGlue.factory.getTracingController();
        }
        return this.supportLibController.stop(outStream, executor);
    }
}
