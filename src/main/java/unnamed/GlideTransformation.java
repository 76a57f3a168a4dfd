/*
 * Applies a wrapped bitmap transformation to an animated GIF drawable by transforming its first
 * frame and handing the transformation to the drawable's frame loader. Equality, hashing and the
 * disk cache key all delegate to the wrapped transformation, so two instances that wrap equal
 * transformations are interchangeable as cache keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GlideTransformation implements Transformation2 {
    public final Transformation2 wrapped;

    public GlideTransformation(Transformation2 transformation2) {
        Exceptions.checkNotNull(transformation2, "Argument must not be null");
        this.wrapped = transformation2;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final DecodeResult transform(Context context, DecodeResult resource, int i, int i2) {
        // Assumes the resource holds a GifDrawable; any other content fails this cast.
        com.bumptech.glide.load.resource.gif.GifDrawable drawable = (com.bumptech.glide.load.resource.gif.GifDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap bitmapFirstFrame = drawable.state.frameLoader.firstFrame;
        BitmapTransforms bitmapTransform = new BitmapTransforms(bitmapPool, bitmapFirstFrame);
        Transformation2 transformation2 = this.wrapped;
        DecodeResult decodeResultTransform = transformation2.transform(context, bitmapTransform, i, i2);
        // The wrapper around the original first frame is recycled only when the wrapped transform
        // returned a different resource. If it returned the same object, that object is the result
        // and must stay alive.
        if (bitmapTransform != decodeResultTransform) {
            bitmapTransform.recycle();
        }
        Bitmap bitmap = (Bitmap) decodeResultTransform.get();
        drawable.state.frameLoader.setFrameTransformation(transformation2, bitmap);
        // Returns the original resource, whose drawable has been updated in place.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GlideTransformation) {
            GlideTransformation glideTransformation = (GlideTransformation) obj;
            if (this.wrapped.equals(glideTransformation.wrapped)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
