/*
 * Animates the alpha of layout.T linearly from startAlpha to endAlpha as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpinnerAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public SpinnerAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int startAlpha, int endAlpha) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ProgressDrawable progressDrawable = this.layout.T;
        int start = this.startAlpha;
        // The cast truncates toward zero: with start 76 and end 255, halfway gives 179 * 0.5 + 76
        // = 165.5, which is set as 165.
        progressDrawable.setAlpha((int) ((this.endAlpha - start) * interpolatedTime + start));
    }
}
