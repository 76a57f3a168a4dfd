/*
 * Decoder with two behaviors chosen by $arity. With 0 it wraps a ByteBuffer in a BufferImageReader
 * that uses the context's header parsers and array pool, then decodes it through that context at
 * the requested size. Any other value takes the holder's Bitmap and wraps it with
 * PooledBitmapResource.obtain from the cache, ignoring width and height. handles accepts every
 * input, so a wrong input type only fails at decode's cast.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageDecoder2 implements DataDecoder {
    public final int $arity;
    public final Object delegate;

    public ImageDecoder2(Object delegate, int arity) {
        this.$arity = arity;
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object o, RequestSource options) {
        return true;
    }

    @Override
    public final DecodedResource decode(Object simple, int width, int height, RequestSource options) throws IOException {
        switch (this.$arity) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) simple;
                BitmapDecoderContext bitmapDecoderContext = (BitmapDecoderContext) this.delegate;
                return bitmapDecoderContext.decode(new BufferImageReader(buffer, bitmapDecoderContext.headerParsers, bitmapDecoderContext.arrayPool, 3),
                        width, height, options, BitmapDecoderContext.DEFAULT_CALLBACKS);
            }
            default: {
                Bitmap available = ((BitmapHolder) simple).getBitmap();
                return PooledBitmapResource.obtain((BitmapCache) this.delegate, available);
            }
        }
    }
}
