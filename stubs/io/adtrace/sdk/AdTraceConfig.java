// Stand-in for the AdTrace SDK (io.adtrace.sdk), an outside attribution service the registry
// doesn't serve: AdTraceConfig, the settings App.initAdtrace gives AdTrace.onCreate.
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
