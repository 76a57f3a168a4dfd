/*
 * A mutable holder for drawing properties such as background, alpha, scale, visibility and size,
 * with no behaviour of its own.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class DrawState {
    public LazyValueHolder shadow;

    public ColorDrawable background;
    public float alpha;
    public androidx.core.graphics.b brush;
    public boolean visible;
    public float scaleX;
    public float scaleY;

    public int height;

    public int width;
}
