/*
 * Callback that receives a decoded bitmap with its pool, plus a release hook.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTarget {
    void onBitmapReady(BitmapPool bitmapPool, Bitmap bitmap);

    void release();
}
