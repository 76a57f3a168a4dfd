/*
 * Coil view size resolver bound to one ImageView that always subtracts padding; equality and
 * hashing depend only on the view because the padding flag is fixed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import coil3.size.ViewSizeResolver;

/**
 * A {@link ViewSizeResolver} that resolves the size using an {@link ImageView}.
 */
public final class ImageViewSizeResolver implements ViewSizeResolver {

    public final ImageView view;

    public ImageViewSizeResolver(ImageView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean getSubtractPadding() {
        return true;
    }

    @Override
    public String toString() {
        // Labelled RealViewSizeResolver, printing the constant padding flag as true.
        return "RealViewSizeResolver(view=" + view + ", subtractPadding=" + true + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ImageViewSizeResolver) {
            ImageViewSizeResolver otherResolver = (ImageViewSizeResolver) other;
            return view.equals(otherResolver.view);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = view.hashCode();
        // Adds the constant flag as Boolean.hashCode(true), which is 1231, giving 31 *
        // view.hashCode() + 1231.
        result = 31 * result + Boolean.hashCode(true);
        return result;
    }
}
