/*
 * Adapts a SeekableStreamSource to Android's MediaDataSource so media APIs can read from a stream
 * at arbitrary offsets. readAt remembers the offset reached by the last read and seeks only when a
 * request asks for a different one. After end of stream or an IOException it sets that offset to
 * -1, so the next request always seeks.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaSource extends MediaDataSource
{
    /**
     * Offset the stream is at after the last read, or -1 when unknown.
     */
    public long position;
    public final SeekableStreamSource source;
    
    public InputStreamMediaSource(final SeekableStreamSource source) {
        this.source = source;
    }
    
    @Override
    public final void close() {
    }
    
    // The total size is not known up front.
    @Override
    public final long getSize() {
        return -1L;
    }
    
    @Override
    public final int readAt(final long position, final byte[] array, final int n, final int n2) {
        final SeekableStreamSource source = this.source;
        final InputStream stream = source.stream;
        if (n2 == 0) {
            return 0;
        }
        try {
            if (position < 0L) {
                return -1;
            }
            if (this.position != position) {
                // A target at or beyond the current offset plus the bytes available is treated as
                // end of data without seeking.
                if (this.position >= 0L && position >= this.position + stream.available()) {
                    return -1;
                }
                source.seek(position);
                this.position = position;
            }
            int n3;
            // The request is clamped to what the stream reports as available; asking for 4096
            // bytes with 1000 available reads at most 1000.
            if (n2 > stream.available()) {
                n3 = stream.available();
            }
            else {
                n3 = n2;
            }
            final int read = source.read(array, n, n3);
            if (read < 0) {
                this.position = -1L;
                return -1;
            }
            this.position += read;
            return read;
        }
        catch (IOException ex) {
            this.position = -1L;
            return -1;
        }
    }
}
