/*
 * Task run on a call's executor that performs one of three client-side deliveries, chosen by the
 * constructor that built it: reporting an unknown compressor, passing response headers, or parsing
 * and passing response messages. The stream and value fields change meaning with mode, so runTask
 * casts them per case. Header and message delivery share the CallStreamListener's failureStatus:
 * once either fails, it records a CANCELLED status and cancels the transport stream, and later
 * tasks see that status and skip delivery.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

import java.io.InputStream;
import java.util.logging.Logger;

public final class MessageReadTask extends SwitchableRunnable {

    public final int mode;
    public final Object stream;
    public final Object value;

    public MessageReadTask(CallState transportState, CallListener clientStreamListener, String messageEncoding) {
        super(transportState.executor, 1);
        this.mode = 0;
        this.stream = messageEncoding;
        value = clientStreamListener;
    }

    public MessageReadTask(CallStreamListener thisStream, Metadata headers) {
        super(thisStream.call.executor, 1);
        this.mode = 1;
        this.stream = thisStream;
        value = headers;
    }

    public MessageReadTask(CallStreamListener streamListener, MessageSource messageFrame) {
        super(streamListener.call.executor, 1);
        this.mode = 2;
        this.stream = streamListener;
        value = messageFrame;
    }

    @Override
    public void runTask() {
        switch (mode) {
        // Closes the listener with INTERNAL status naming the unknown encoding, plus empty
        // trailers.
        case 0:
            ((CallListener) value).onClose(
                  Status.INTERNAL.withDescription("Unable to find compressor by name ".concat((String) stream)),
                  new Metadata());
            break;
        case 1:
            Tracing.startTask();
            try {
              Tracing.linkIn();
              // Headers are dropped once a failure is recorded; the break still runs the finally
              // block.
              if (((CallStreamListener) stream).failureStatus != null) {
                break;
              }
              try {
                ((CallStreamListener) stream).listener.onHeaders((Metadata) value);
              } catch (Throwable t) {
                // A throwing listener does not escape: the call is cancelled with the cause
                // attached.
                Status withCause =
                    Status.CANCELLED.withCause(t).withDescription("Failed to read headers");
                ((CallStreamListener) stream).failureStatus = withCause;
                ((CallStreamListener) stream).call.stream.cancel(withCause);
              }
            } finally {
                Tracing.taskScope.getClass();
            }
            break;
        default:
            Tracing.startTask();
            try {
              Tracing.linkIn();
              readMessages();
            } finally {
                Tracing.taskScope.getClass();
            }
            break;
      }
    }

    /**
     * Pulls messages from the frame until next() returns null; each one is parsed by the method's
     * parseResponse, handed to onMessage, then closed.
     */
    public void readMessages() {
        MessageSource frame = (MessageSource) value;
        CallStreamListener streamListener = (CallStreamListener) stream;
        CallState transport = streamListener.call;
        // After an earlier failure the frame is still drained, handing each message to
        // io.grpc.internal.b.b, but nothing reaches the listener.
        if (streamListener.failureStatus != null) {
            Logger logger = io.grpc.internal.b.a;
            for (; ; ) {
                InputStream message = frame.next();
                if (message == null) {
                    break;
                }
                io.grpc.internal.b.b(message);
            }
            return;
        }
        try {
            for (; ; ) {
                InputStream message = frame.next();
                if (message == null) {
                    break;
                }
                try {
                    ((CallStreamListener) stream)
                            .listener.onMessage(transport.method.parseResponse(message));
                } catch (Throwable t) {
                    // The failing message goes to b.b before the throwable is rethrown to the
                    // outer handler.
                    io.grpc.internal.b.b(message);
                    throw t;
                }
                message.close();
            }
        } catch (Throwable t) {
            // Drains whatever remains, then records CANCELLED with the cause and cancels the
            // transport stream so later tasks skip delivery.
            Logger logger = io.grpc.internal.b.a;
            for (; ; ) {
                InputStream message = frame.next();
                if (message == null) {
                    break;
                }
                io.grpc.internal.b.b(message);
            }
            Status withCause =
                    Status.CANCELLED.withCause(t).withDescription("Failed to read message.");
            streamListener.failureStatus = withCause;
            transport.stream.cancel(withCause);
        }
    }
}
