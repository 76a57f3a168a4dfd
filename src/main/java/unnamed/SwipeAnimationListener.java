/*
 * Reacts to the end of a SwipeRefreshLayout animation, with kind choosing what follows. Kind 0
 * either resets the layout or, while it is refreshing, shows and starts the progress spinner,
 * notifies the refresh listener and records the circle's top; any other kind starts a new 150 ms
 * scale-down animation on the circle view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final SwipeRefreshLayout layout;
    public final int kind;

    public SwipeAnimationListener(final SwipeRefreshLayout layout, final int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.kind) {
            case 0: {
                if (!this.layout.mRefreshing) {
                    this.layout.reset();
                    return;
                }
                this.layout.mProgress.setAlpha(255);
                this.layout.mProgress.start();
                // A refresh with mNotify unset still shows the spinner but skips onRefresh.
                if (this.layout.mNotify && this.layout.mListener != null) {
                    this.layout.mListener.onRefresh();
                }
                this.layout.mCurrentTargetOffsetTop = this.layout.mCircleView.getTop();
                return;
            }
            default: {
                (this.layout.mScaleDownAnimation = new SpinnerAnimation(this.layout, 1)).setDuration(150L);
                // The circle view's listener is cleared and its current animation stopped before
                // the scale-down starts.
                this.layout.mCircleView.animationListener = null;
                this.layout.mCircleView.clearAnimation();
                this.layout.mCircleView.startAnimation(this.layout.mScaleDownAnimation);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
