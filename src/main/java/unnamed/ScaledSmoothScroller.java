/*
 * RecyclerView smooth scroller aimed at position 0 whose scroll speed is scaled by speedFactor.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class ScaledSmoothScroller extends LinearSmoothScroller {
    public final float speedFactor;

    public ScaledSmoothScroller(Context context, float speedFactor) {
        super(context);
        this.speedFactor = speedFactor;
        // scrolls to the top
        setTargetPosition(0);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel is divided by speedFactor, so a factor of 2 halves the time and doubles
        // the speed.
        return super.calculateSpeedPerPixel(displayMetrics) / this.speedFactor;
    }
}
