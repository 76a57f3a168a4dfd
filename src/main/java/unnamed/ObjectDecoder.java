/*
 * Pass-through decoder whose variant picks the input type: 0 for File, 1 for Bitmap, and any other
 * value for Drawable. decode wraps the object without changing it, in a DataResource for files and
 * bitmaps or in a DrawableResource for drawables.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ObjectDecoder implements ResourceDecoder {
	public final int variant;
	
	public ObjectDecoder(int i) {
		this.variant = i;
	}
	
	@Override
	public final boolean handles(Object obj, DecodeOptions options) {
		switch (this.variant) {
			case 0:
				// The cast is the only check: an object of the wrong type throws
				// ClassCastException, and otherwise the answer is always true.
				File file = (File) obj;
				return true;
			case 1:
				Bitmap bitmap = (Bitmap) obj;
				return true;
			default:
				Drawable drawable = (Drawable) obj;
				return true;
		}
	}
	
	@Override
	public final DecodeResult decode(Object obj, int width, int height, DecodeOptions options) {
		switch (this.variant) {
			case 0:
				File file = (File) obj;
				return new DataResource(file);
			case 1:
				Bitmap bitmap = (Bitmap) obj;
				return new DataResource(bitmap);
			default:
				Drawable drawable = (Drawable) obj;
				// A null drawable yields null instead of a resource.
				if (drawable != null) {
					return new DrawableResource(drawable, 1);
				}
				return null;
		}
	}
}
