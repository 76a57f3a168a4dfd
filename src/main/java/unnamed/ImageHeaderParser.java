/*
 * Contract for reading an image's type and its orientation from the header, each from either an
 * InputStream or a ByteBuffer; the orientation calls also take a BufferPool.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    int getOrientation(InputStream inputStream, BufferPool bufferPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, BufferPool bufferPool) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;
}
