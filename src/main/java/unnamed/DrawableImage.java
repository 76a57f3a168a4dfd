/*
 * Wraps a Drawable as an image: drawing delegates to the drawable, and the dimensions come from
 * coil helpers. The size estimate assumes four bytes per pixel. Equality and hashing use both the
 * drawable and the shareable flag.
 */
package unnamed;

import java.util.Objects;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import coil3.util.Utils_androidKt;

import kotlin.ranges.RangesKt;

public final class DrawableImage implements Image {
    public final Drawable drawable;
    /**
     * Included in equals and hashCode, so two wrappers of the same drawable differ when this flag
     * differs.
     */
    public final boolean shareable;

    public DrawableImage(Drawable drawable, boolean z) {
        this.drawable = drawable;
        this.shareable = z;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableImage)) {
            return false;
        }
        DrawableImage drawableImage = (DrawableImage) other;
        return Objects.equals(this.drawable, drawableImage.drawable) && this.shareable == drawableImage.shareable;
    }

    @Override
    public final int getHeight() {
        return Utils_androidKt.getHeight(this.drawable);
    }

    @Override
    public final boolean getShareable() {
        return this.shareable;
    }

    @Override
    public final long getSize() {
        // Width times 4 times height, computed in long so the product cannot overflow int; for
        // example, 100 by 50 gives 20000. A negative product is clamped to 0.
        return RangesKt.coerceAtLeast(Utils_androidKt.getWidth(this.drawable) * 4L * Utils_androidKt.getHeight(this.drawable), 0L);
    }

    @Override
    public final int getWidth() {
        return Utils_androidKt.getWidth(this.drawable);
    }

    @Override
    public final int hashCode() {
        // Computed as the drawable's hash times 31 plus the flag's hash, matching the fields
        // compared in equals.
        return Boolean.hashCode(this.shareable) + (this.drawable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashCombiner2.appendField(new StringBuilder("DrawableImage(drawable=").append(this.drawable).append(", shareable="), this.shareable, ')');
    }
}
