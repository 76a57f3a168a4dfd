/*
 * Records gRPC channel trace events in an optional bounded buffer and mirrors each one to
 * java.util.logging. The constructor immediately records an info event with the description plus "
 * created", so the buffer, when enabled, starts with that entry. addTraceEvent appends under the
 * shared lock and logs after releasing it. fillChannelTrace copies the buffer and counter under
 * the same lock and publishes an unmodifiable snapshot into the caller's holder.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.ChannelLogger;
import io.grpc.InternalChannelz$ChannelTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class ChannelTracer {
    /**
     * Named after gRPC's ChannelLogger class, so these records share that logger's configuration.
     */
    public static final Logger logger = Logger.getLogger(ChannelLogger.class.getName());
    public final EventBuffer eventBuffer;
    public int eventsLogged;
    public final long creationTimeNanos;
    public final TypeIdentifier logId;
    /**
     * Guards both the buffer and eventsLogged, so a snapshot never pairs a count with a mismatched
     * list.
     */
    public final Object lock = new Object();

    public ChannelTracer(TypeIdentifier channelLogId, int maxEvents, long creationTimeNanos, String description) {
        Preconditions.checkNotNull(description, "description");
        this.logId = (TypeIdentifier) Preconditions.checkNotNull(channelLogId, "logId");
        // A maxEvents of zero or less disables buffering entirely. Events are still logged, but
        // fillChannelTrace then leaves the holder unchanged.
        if (maxEvents > 0) {
            this.eventBuffer = new EventBuffer(this, maxEvents);
        } else {
            this.eventBuffer = null;
        }
        this.creationTimeNanos = creationTimeNanos;

        String description2 = description + " created";
        InternalChannelz$ChannelTrace.Event.Severity severity = InternalChannelz$ChannelTrace.Event.Severity.CT_INFO;
        Long timestampNanos = creationTimeNanos;
        Preconditions.checkNotNull(description2, "description");
        Preconditions.checkNotNull(severity, "severity");
        Preconditions.checkNotNull(timestampNanos, "timestampNanos");
        Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
        addTraceEvent(new InternalChannelz$ChannelTrace.Event(description2, severity, creationTimeNanos, null, null, null));
    }

    public static void logEvent(TypeIdentifier channelLogId, Level level, String messageText) {
        Logger logger2 = logger;
        if (logger2.isLoggable(level)) {
            // Prefixes the text with the id in brackets, for example "[id] created".
            LogRecord logRecord = new LogRecord(level, "[" + channelLogId + "] " + messageText);
            logRecord.setLoggerName(logger2.getName());
            logRecord.setSourceClassName(logger2.getName());
            // Setting the source class and method explicitly stops LogRecord from inferring them
            // from the call stack.
            logRecord.setSourceMethodName("log");
            logger2.log(logRecord);
        }
    }

    public final void addTraceEvent(InternalChannelz$ChannelTrace.Event event) {
        Level logLevel;
        // Maps errors to FINE, warnings to FINER and every other severity to FINEST, so trace
        // output appears only when the logger is set to a verbose level.
        switch (event.severity) {
            case CT_ERROR:
                logLevel = Level.FINE;
                break;
            case CT_WARNING:
                logLevel = Level.FINER;
                break;
            default:
                logLevel = Level.FINEST;
                break;
        }
        Object obj = this.lock;
        synchronized (obj) {
            EventBuffer buffer = this.eventBuffer;
            if (buffer != null) {
                buffer.add(event);
            }
        }
        // Logging happens outside the synchronized block, so handler I/O never holds the lock that
        // readers need.
        logEvent(this.logId, logLevel, event.description);
    }

    public final void fillChannelTrace(ChannelTraceHolder holder) {
        ArrayList arrayList;
        int eventsLogged;
        Object obj = this.lock;
        synchronized (obj) {
            // With buffering disabled, the method returns early and the holder keeps whatever
            // trace it already had.
            if (this.eventBuffer == null) {
                return;
            }
            eventsLogged = this.eventsLogged;
            // The events are copied while the lock is held, so events added later do not change
            // this snapshot.
            arrayList = new ArrayList(this.eventBuffer);
        }
        List emptyList = Collections.EMPTY_LIST;

        long numEvents = eventsLogged;
        Long numEventsLogged = numEvents;
        long creationTime = this.creationTimeNanos;
        Long creationTimeNanos = creationTime;
        // A second copy is wrapped as unmodifiable, so the published trace cannot be changed
        // through the holder.
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(arrayList));
        Preconditions.checkNotNull(numEventsLogged, "numEventsLogged");
        Preconditions.checkNotNull(creationTimeNanos, "creationTimeNanos");
        holder.channelTrace = new InternalChannelz$ChannelTrace(numEvents, creationTime, unmodifiableList, null);
    }
}
