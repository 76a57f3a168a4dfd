/*
 * Layout parameters that add a mutable integer weight to BaseLayoutParams. Each constructor only
 * forwards to the matching super constructor and none of them sets weight, so it stays 0 until
 * assigned, even when copying another instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends BaseLayoutParams {
    public int weight;

    public CustomLayoutParams() {
    }

    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLayoutParams(BaseLayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
