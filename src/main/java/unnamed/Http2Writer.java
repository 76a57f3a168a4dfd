/*
 * Declares the frame-level writes an HTTP/2 connection needs: the connection preface, settings and
 * their acknowledgement, headers and data for a stream, pings, stream resets, window updates and
 * go-away. Because the interface extends Closeable, close is part of the contract, and flush is
 * declared alongside the frame writes.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface Http2Writer extends Closeable {
    void ackSettings(Settings2 settings) throws IOException;

    void applySettings(Settings2 settings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean outFinished, int streamId, Buffer buffer, int byteCount) throws IOException;

    void flush() throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void headers(int streamId, List headerBlock, boolean outFinished) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;
}
