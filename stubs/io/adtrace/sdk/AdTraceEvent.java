// Stand-in for the AdTrace SDK (io.adtrace.sdk), an outside attribution service the registry
// doesn't serve: AdTraceEvent, an event named by its token.
package io.adtrace.sdk;

public class AdTraceEvent {
    final String eventToken;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
