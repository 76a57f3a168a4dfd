/*
 * Decodes images through an animated image decoder, accepting either a ByteBuffer or an
 * InputStream depending on a source type fixed at construction. Both paths create a platform
 * ImageDecoder source from a buffer; only the stream path reads the whole stream into memory
 * first.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SourceDecoder implements ResourceDecoder {

    public final int sourceType;
    public final AnimatedImageDecoder decoder;

    public SourceDecoder(AnimatedImageDecoder decoder, int sourceType) {
        this.sourceType = sourceType;
        this.decoder = decoder;
    }

    @Override
    public final DecodeResult decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // Source type 0 expects a ByteBuffer; every other value expects an InputStream, and
        // passing the wrong type throws ClassCastException.
        switch (sourceType) {
            case 0: {
                ByteBuffer buf = (ByteBuffer) source;
                return decoder.decode(ImageDecoder.createSource(buf), width, height, options);
            }
            default: {
                InputStream inputStream = (InputStream) source;
                // The whole stream is read into a buffer before decoding, so memory use grows with
                // the size of the encoded input.
                ByteBuffer buf = ByteBufferUtil.fromStream(inputStream);
                return decoder.decode(ImageDecoder.createSource(buf), width, height, options);
            }
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        switch (sourceType) {
            case 0: {
                ByteBuffer buf = (ByteBuffer) source;
                return decoder.handles(buf);
            }
            default: {
                InputStream inputStream = (InputStream) source;
                // handles passes the stream itself to the decoder rather than a buffered copy.
                return decoder.handles(inputStream);
            }
        }
    }
}
