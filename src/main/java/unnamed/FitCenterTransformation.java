/*
 * Resizes bitmaps through BitmapScaling.fitCenter and gives every instance the same identity for
 * caching.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Fit-center bitmap transformation; its id bytes feed the cache key digest.
 */
public final class FitCenterTransformation extends BitmapTransformationBase {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(KeyConstants.CHARSET);

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Only the constant id bytes enter the digest, so every instance adds the same
        // contribution to a key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transformBitmap(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapScaling.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // Any two instances compare equal, and the constant hashCode below keeps hashing
        // consistent with that.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
