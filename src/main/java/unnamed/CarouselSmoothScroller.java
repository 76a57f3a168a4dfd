/*
 * Smooth scroller whose behaviour is picked by an integer mode set at construction. Mode 0
 * overrides b and c to return 0 and f to return null. Modes 1 and 2 replace only d. Every other
 * case defers to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends androidx.recyclerview.widget.f {
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        // This constructor always selects mode 0.
        this.mode = 0;
        super(context);
    }

    @Override
    public int b(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override
    public int c(View view, int i) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.c(view, i);
        }
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        int densityDpi;
        // Mode 0 and any mode other than 1 or 2 fall through to the superclass. For example,
        // densityDpi 160 yields 100/160 = 0.625, and 480 yields about 0.208.
        switch (this.mode) {
            case 1:
                densityDpi = displayMetrics.densityDpi;
                break;
            case 2:
                densityDpi = displayMetrics.densityDpi;
                break;
            default:
                return super.d(displayMetrics);
        }
        // modes 1 and 2 scroll at a fixed 100 ms per inch
        return 100.0F / densityDpi;
    }

    @Override
    public PointF f(int i) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return super.f(i);
        }
    }

    /**
     * The caller picks the mode; a value outside 0 to 2 makes every override defer to the
     * superclass.
     */
    public CarouselSmoothScroller(Context context, int mode) {
        this.mode = mode;
        super(context);
    }
}
