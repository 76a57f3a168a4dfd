// Stand-in for the AdTrace SDK (io.adtrace.sdk), an outside attribution service the registry
// doesn't serve: AdTrace. It records and sends nothing; it only lets the app's calls run.
package io.adtrace.sdk;

public final class AdTrace {
    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig config) {
    }

    public static void trackEvent(AdTraceEvent event) {
    }
}
