/*
 * Bitmap transformation that shrinks an image to fit the target size only when it is larger; cache
 * key, equality and hash depend on the class alone, so all instances are interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(CacheKeys.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // Example: 400x300 into 200x200 is scaled to fit, while 100x100 into 200x200 comes back as
        // the same bitmap object.
        return (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight) ? BitmapTransforms.scaleToFit(bitmapPool, bitmap, outWidth, outHeight) : bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps instances consistent with equals, which accepts any instance.
        return -670243078;
    }
}
