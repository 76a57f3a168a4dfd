/*
 * Presents a message as an InputStream that serializes it only when needed. While source is set,
 * available reports its serialized size. A bulk read with room for the whole message writes it
 * straight into the caller's array; otherwise the message is copied into buffered and source is
 * cleared, and all later reads come from that buffer. Once both are null, reads return -1 and
 * available returns 0.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ByteSourceStream extends InputStream implements KnownSizeStream {
    public ByteArrayInputStream buffered;
    public Message2 source;
    public final StreamConfig config;

    public ByteSourceStream(Message2 source, StreamConfig config) {
        this.source = source;
        this.config = config;
    }

    @Override
    public final int available() {
        int available;
        if (this.source != null) {
            // serializedSize is called with null, and source is cast to SizedMessage, so it must
            // be one.
            available = ((SizedMessage) this.source).serializedSize(null);
        } else if (this.buffered != null) {
            available = this.buffered.available();
        } else {
            available = 0;
        }

        return available;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.source != null) {
            int size = ((SizedMessage) this.source).serializedSize(null);
            // An empty message ends the stream at once without allocating a buffer.
            if (size == 0) {
                this.source = null;
                this.buffered = null;
                return -1;
            }

            // the whole message fits, so it is written straight into the caller's buffer
            if (length >= size) {
                Logger logger = ProtoOutputStream.LOGGER;
                ByteArrayOutput output = new ByteArrayOutput(buffer, offset, size);
                this.source.writeTo(output);
                // A spaceLeft of zero shows exactly size bytes were written; any other outcome is
                // sent to the illegal state helper.
                if (output.spaceLeft() == 0) {
                    this.source = null;
                    this.buffered = null;
                    return size;
                }
                CompatHelpers.throwIllegalStateMessage("Did not write as much data as expected.");
                return 0;
            }

            // A buffer too small for the message: with size 100 and length 10, all 100 bytes are
            // serialized here, the first 10 are returned and the other 90 stay for later reads.
            this.buffered = new ByteArrayInputStream(this.source.toByteArray());
            this.source = null;
        }

        int read;
        if (this.buffered != null) {
            read = this.buffered.read(buffer, offset, length);
        } else {
            read = -1;
        }

        return read;
    }

    @Override
    public final int read() {
        // A single-byte read always copies the whole message into the buffer first.
        if (this.source != null) {
            this.buffered = new ByteArrayInputStream(this.source.toByteArray());
            this.source = null;
        }

        int value;
        if (this.buffered != null) {
            value = this.buffered.read();
        } else {
            value = -1;
        }

        return value;
    }
}
