/*
 * An ImageView that forwards its own animation start and end callbacks to an optional public
 * listener, passing the view's current animation. It also recolors a shape background in place
 * instead of replacing it, and leaves measuring to ImageView.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class AnimatedImageView extends ImageView {
    public Animation.AnimationListener animationListener;

    public AnimatedImageView(Context context) {
        super(context);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // The field is read once into a local, so the null check and the call use the same
        // listener even if the field is reassigned between them.
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, through its paint. With any other
        // background, or none, the color is ignored, and ImageView's own setBackgroundColor is
        // never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
