// Stand-in for the AdTrace SDK (io.adtrace.sdk), an outside attribution service the registry
// doesn't serve: LogLevel.
package io.adtrace.sdk;

public enum LogLevel {
    VERBOSE, INFO, SUPRESS
}
