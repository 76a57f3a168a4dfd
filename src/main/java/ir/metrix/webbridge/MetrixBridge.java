package ir.metrix.webbridge;

import android.webkit.WebView;

import validation.ParameterValidator;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton Holder for MetrixWebBridge
 */
public class MetrixBridge {
    /**
     * Shared by every static method below. It is null before the first call and after unregister.
     */
    private static MetrixBridgeInstance defaultInstance;

    private MetrixBridge() {
    }

    /**
     * Returns an instance of MetrixBridgeInstance class. in case you have not called
     * {@link #registerAndGetInstance(WebView)} before, this method will create an instance without a valid WebView.
     * so you have to manually call {@link MetrixBridgeInstance#setWebView(WebView)} yourself.
     *
     * @return an instance of {@link MetrixBridgeInstance} class
     */
    @NotNull
    public static synchronized MetrixBridgeInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance();
        }
        return defaultInstance;
    }

    /**
     * Returns an instance of MetrixBridgeInstance class. this method register the given webView as the default
     * WebView used in {@link MetrixBridgeInstance}.
     * so there is no need to call {@link MetrixBridgeInstance#setWebView(WebView)} yourself.
     *
     * @param webView Metrix requires a WebView for interact with. this WebView may be as same as your WebView in your
     *                app
     * @return an instance of {@link MetrixBridgeInstance} class
     */
    @NotNull
    public static synchronized MetrixBridgeInstance registerAndGetInstance(@NotNull WebView webView) {
        // If an instance already exists, the given webView is not applied to it. Use setWebView to
        // change the WebView of an existing instance.
        if (defaultInstance == null) {
            defaultInstance = new MetrixBridgeInstance(webView);
        }
        return defaultInstance;
    }

    /**
     * Sets default WebView for singleton instance
     *
     * @param webView Metrix requires a WebView for interact with. this WebView may be as same as your WebView in your
     *                app
     */
    public static void setWebView(@NotNull WebView webView) {
        // This method is not synchronized itself. When no instance exists yet, getDefaultInstance
        // creates one and the WebView is set on that new instance.
        ParameterValidator.checkNotNull(webView, "webView");
        getDefaultInstance().setWebView(webView);
    }

    /**
     * Removes singleton instance. to use Metrix WebBridge again, you have to call
     * {@link #registerAndGetInstance(WebView)}
     */
    public static synchronized void unregister() {
        // After this, getDefaultInstance builds a fresh instance with no WebView.
        if (defaultInstance != null) {
            defaultInstance.unregister();
        }
        defaultInstance = null;
    }
}
