/*
 * Scales a bitmap uniformly until it covers the requested output size and centers it, so the
 * overflow on one axis is cut off; equality, hashing and the cache key treat every instance as the
 * same transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformBase} that crops an image so that only the center of the
 * image is shown (the same as {@link android.widget.ImageView.ScaleType#CENTER_CROP}).
 */
public final class CenterCropTransformation extends BitmapTransformBase {
	public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKeys.CHARSET);

	@Override
	public final Bitmap transform(BitmapCache pool, Bitmap toTransform, int outWidth, int outHeight) {
		Paint paint = BitmapTransforms.DEFAULT_PAINT;
		// When the sizes already match, the input bitmap itself is returned and no pooled bitmap
		// is taken.
		if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
			return toTransform;
		}
		Matrix matrix = new Matrix();
		int scaledWidth = toTransform.getWidth() * outHeight;
		int scaledHeight = toTransform.getHeight() * outWidth;
		float dx = 0.0F;
		float scale;
		float dy;
		// Compares aspect ratios without division: srcW*outH > srcH*outW means the source is
		// relatively wider. For example, 200x100 into 100x100 gives 20000 > 10000, so scale =
		// 100/100 = 1.0 and only x is offset.
		if (scaledWidth > scaledHeight) {
			scale = (float) outHeight / toTransform.getHeight();
			dx = ScaleMath.centerOffset(toTransform.getWidth(), scale, outWidth, 0.5F);
			dy = 0.0F;
		} else {
			scale = (float) outWidth / toTransform.getWidth();
			dy = ScaleMath.centerOffset(toTransform.getHeight(), scale, outHeight, 0.5F);
		}
		matrix.setScale(scale, scale);
		// Adding 0.5 before the int cast rounds non-negative offsets to whole pixels.
		matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
		// Falls back to ARGB_8888 when the source bitmap reports no config.
		Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
		result.setHasAlpha(toTransform.hasAlpha());
		BitmapTransforms.applyMatrix(toTransform, result, matrix);
		return result;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof CenterCropTransformation) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return -599754482;
	}

	@Override
	public final void writeCacheKey(MessageDigest messageDigest) {
		messageDigest.update(idBytes);
	}
}
