/*
 * Lets a user drag a view sideways, then either dismisses it with an animation or springs it back.
 * onTouch follows one gesture in three stages. ACTION_DOWN records the start point and obtains a
 * VelocityTracker. ACTION_MOVE decides when the drag counts as a swipe, then moves and fades the
 * view. ACTION_UP or ACTION_CANCEL picks the final animation and resets the shared fields.
 * animateTranslation runs both outcomes. The fields startX, startY, offsetX, slopOffset, swiping
 * and velocityTracker carry state between the events of one gesture.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Objects;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    public final long animationDuration;

    public final View view;
    public final ProtoOutputTarget callback;

    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public float startX;
    public float startY;
    public float offsetX;
    /**
     * Signed touch slop subtracted from the translation, so the view does not jump by the slop
     * distance when swiping starts.
     */
    public int slopOffset;

    public boolean swiping;
    public VelocityTracker velocityTracker;
    public int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

    public float getViewTranslation() {
        return this.view.getTranslationX();
    }

    public void setViewTranslation(float translation) {
        this.view.setTranslationX(translation);
    }

    public SwipeDismissTouchListener(View view, ProtoOutputTarget callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        this.touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the system minimum, so only a fast fling dismisses without a long drag.
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        this.animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.view = view;
        this.callback = callback;
    }

    /**
     * Animates a fraction from 0 to 1 and lets AlphaAnimatorUpdateListener apply it to start
     * values plus deltas. For example, moving from 50 to 400 passes start 50 and delta 350. The
     * end listener is optional.
     */
    public final void animateTranslation(float targetTranslation, float targetAlpha, SwipeEndListener listener) {
        float startTranslation = this.getViewTranslation();
        float startAlpha = this.view.getAlpha();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(this.animationDuration);
        animator.addUpdateListener(new AlphaAnimatorUpdateListener(this, startTranslation, targetTranslation - startTranslation, startAlpha, targetAlpha - startAlpha));

        if (listener != null) {
            animator.addListener(listener);
        }

        animator.start();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Shifts the event's local x by the current drag distance before any action is handled.
        event.offsetLocation(this.offsetX, 0f);

        // Width stays at the placeholder until a real width of at least 2 is read, so the first
        // touch after layout picks it up.
        if (this.viewWidth < 2) {
            this.viewWidth = this.view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL: {
                if (this.velocityTracker == null) {
                    break;
                }

                // A cancelled gesture that was being tracked animates back to rest at full
                // opacity, then releases the tracker and clears the gesture fields.
                animateTranslation(0f, 1f, null);
                this.velocityTracker.recycle();
                this.velocityTracker = null;

                this.offsetX = this.startX = this.startY = 0f;
                this.swiping = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (this.velocityTracker == null) {
                    break;
                }

                float deltaX = event.getRawX() - this.startX;
                this.velocityTracker.addMovement(event);
                this.velocityTracker.computeCurrentVelocity(1000); // pixels per second
                float velocityX = this.velocityTracker.getXVelocity();
                float absoluteVelocityX = abs(velocityX);
                float absoluteVelocityY = abs(this.velocityTracker.getYVelocity());

                boolean shouldDismiss = false;
                boolean shouldDismissToTheRight = false;

                // A drag past half the width dismisses regardless of speed. With width 400,
                // integer division gives a threshold of 200, so a drag of 201 pixels qualifies.
                if (abs(deltaX) > this.viewWidth / 2 && this.swiping) {
                    shouldDismiss = true;
                    shouldDismissToTheRight = deltaX > 0;
                } else if (this.minFlingVelocity <= absoluteVelocityX && absoluteVelocityX <= this.maxFlingVelocity && absoluteVelocityY < absoluteVelocityX && absoluteVelocityY < absoluteVelocityX && this.swiping) {
                    shouldDismiss = velocityX < 0 == deltaX < 0;
                    shouldDismissToTheRight = this.velocityTracker.getXVelocity() > 0;
                }

                if (shouldDismiss) {
                    int signal = shouldDismissToTheRight ? 1 : -1;
                    // Moves the view a full width in the swipe direction while fading it to 0;
                    // SwipeEndListener receives the animation events.
                    animateTranslation(signal * this.viewWidth, 0f, new SwipeEndListener(this, 10));
                } else if (this.swiping) {
                    // A swipe that fails both tests springs back, while a touch that never became
                    // a swipe leaves the view untouched.
                    animateTranslation(0f, 1f, null);
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }
                this.velocityTracker = null;

                this.offsetX = this.startX = this.startY = 0f;
                this.swiping = false;
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts here. The null check makes a missing callback fail on the
                // first touch.
                this.startX = event.getRawX();
                this.startY = event.getRawY();
                Objects.requireNonNull(this.callback);

                this.velocityTracker = android.view.VelocityTracker.obtain();
                this.velocityTracker.addMovement(event);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (this.velocityTracker == null) {
                    break;
                }

                this.velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - this.startX;
                float deltaY = event.getRawY() - this.startY;
                // The drag becomes a swipe once horizontal movement exceeds the touch slop and
                // vertical movement is under half of it. With slop 8, moving 20 right and 9 down
                // qualifies.
                if (abs(deltaX) > this.touchSlop && abs(deltaY) < abs(deltaX) / 2) {
                    this.swiping = true;
                    this.slopOffset = deltaX > 0 ? this.touchSlop : -this.touchSlop;

                    // Stops the parent from intercepting the rest of the gesture, for example to
                    // scroll.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);

                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // The synthetic cancel ends whatever touch handling the view itself started
                    // for this gesture.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (this.swiping) {
                    this.offsetX = deltaX;
                    this.setViewTranslation(deltaX - this.slopOffset);
                    // Opacity falls linearly to 0 at half the width. With width 400, a drag of 100
                    // gives 0.5, and anything beyond 200 is clamped to 0.
                    this.view.setAlpha(max(0f, min(1f, 1f - 2f * abs(deltaX) / this.viewWidth)));
                    // Consumes move events only while swiping; every other path returns false, so
                    // the view still handles the event.
                    return true;
                }
                break;
            }
        }

        return false;
    }
}
