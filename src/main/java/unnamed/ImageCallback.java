package unnamed;

import android.graphics.Bitmap;

/**
 * Callback notified about the result of a bitmap request.
 */
public interface ImageCallback {
    /**
     * Called with the resulting bitmap.
     */
    void onBitmap(Bitmap bitmap);

    /**
     * Called when no bitmap could be produced.
     */
    void onFailure(ChainedException exception);

    void onOpen();

    void onClose();
}
