/*
 * Constant state for a Material shape drawable that adds a rectangle to the shared shape state, so
 * copies of the state and the drawables made from it keep that rectangle.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable$MaterialShapeDrawableState;

public final class RectShapeDrawableState extends MaterialShapeDrawable$MaterialShapeDrawableState {

    public final RectF rect;

    public RectShapeDrawableState(RectShapeDrawableState rectShapeDrawableState) {
        super(rectShapeDrawableState);
        // The copy shares the same RectF object, so a change to the rectangle shows in both
        // states.
        this.rect = rectShapeDrawableState.rect;
    }

    @Override
    public final Drawable newDrawable() {
        com.google.android.material.shape.a_2 drawable = com.google.android.material.textfield.d._access$400(this);
        // The new drawable is invalidated before it is returned, so it is redrawn on first use.
        drawable.invalidateSelf();
        return drawable;
    }

    public RectShapeDrawableState(RoundedShapeModel shapeModel, RectF rectF) {
        super(shapeModel, null);
        this.rect = rectF;
    }
}
