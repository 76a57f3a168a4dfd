/*
 * Adapts an Image.Plane to ByteBufferSource, reading stride values and the buffer from the plane
 * on every call.
 */
package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

public final class ImagePlaneWrapper implements unnamed.ByteBufferSource {
    public final Image.Plane plane;

    public ImagePlaneWrapper(Image.Plane plane) {
        this.plane = plane;
    }

    @Override
    public final int getLimit() {
        // getLimit yields the plane's pixel stride, and getPosition its row stride.
        return this.plane.getPixelStride();
    }

    @Override
    public final int getPosition() {
        return this.plane.getRowStride();
    }

    @Override
    public final ByteBuffer getBuffer() {
        ByteBuffer buffer;
        buffer = this.plane.getBuffer();
        return buffer;
    }
}
