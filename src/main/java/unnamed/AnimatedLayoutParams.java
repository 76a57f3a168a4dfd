/*
 * Linear layout parameters that also carry a per-child animation type, animation object and
 * interpolator for the parent to read. Each constructor only passes to the matching superclass
 * constructor (explicit size, XML attributes, or a copy of other params), so the three added
 * fields start unset.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public int animationType;
    public NetworkStatus animation;
    public Interpolator interpolator;

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
