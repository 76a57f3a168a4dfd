package unnamed;

import android.graphics.Rect;
import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Rect getCropRect();

    int getFormat();

    int getHeight();

    Image getImage();

    ImageMetadata getImageInfo();

    ByteBufferSource[] getPlanes();

    int getWidth();

    void setCropRect(Rect cropRect);
}
