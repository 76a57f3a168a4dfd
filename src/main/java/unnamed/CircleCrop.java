/*
 * Bitmap transformation that centre-crops a bitmap into a square whose side is the smaller
 * requested dimension, then draws it inside a circle of that size. The disk cache key and equality
 * hold no per-instance state, so every CircleCrop writes the same key and equals any other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CacheKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        Paint defaultPaint = BitmapTransforms.DEFAULT_PAINT;
        // The output is square: for a 100x80 request, size is 80 and the circle radius is 40.
        int size = Math.min(outWidth, outHeight);
        float sizeF = size;
        float radius = sizeF / 2.0F;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        float sourceWidth = width;
        float sourceHeight = height;
        // The larger of the two ratios is used so the source covers the whole square. A 200x100
        // source into 80 gives max(0.4, 0.8) = 0.8, a scaled 160x80 image, left = -40 and top = 0,
        // so equal strips are cut from both sides.
        float scale = Math.max(sizeF / sourceWidth, sizeF / sourceHeight);
        float scaledWidth = sourceWidth * scale;
        float scaledHeight = scale * sourceHeight;
        float left = (sizeF - scaledWidth) / 2.0F;
        float top = (sizeF - scaledHeight) / 2.0F;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        Bitmap source = BitmapTransforms.prepareBitmap(pool, toTransform);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // The result keeps RGBA_F16 only when the source already uses it. Any other source config
        // is drawn into ARGB_8888.
        Bitmap result = pool.get(size, size, !config.equals(toTransform.getConfig()) ? Bitmap.Config.ARGB_8888 : config);
        // Alpha is enabled so the area outside the circle can be transparent.
        result.setHasAlpha(true);
        Lock lock = BitmapTransforms.CANVAS_LOCK;
        // Drawing is serialised on the shared CANVAS_LOCK. The circle is drawn first and the
        // source painted over it, and the canvas is detached from result before the lock is
        // released.
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, BitmapTransforms.CIRCLE_PAINT);
            canvas.drawBitmap(source, null, destRect, BitmapTransforms.BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // prepareBitmap may return a different bitmap. Only then is that intermediate returned to
        // the pool; the caller's input is never put back.
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals treating all instances as equal.
        return 1101716364;
    }
}
