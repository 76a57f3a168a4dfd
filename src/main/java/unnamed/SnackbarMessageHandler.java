/*
 * Handles messages posted to an Android Handler, with the kind chosen at construction deciding
 * their meaning. Kind 0 drives a snackbar-style view held in an AnimatedView: what 0 attaches and
 * shows it, what 1 hides it with the dismiss event carried in arg1, and other codes go unhandled.
 * Every other kind only answers what 1, by releasing the Releasable in obj. Returning true tells
 * the Handler the message was consumed.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

public final class SnackbarMessageHandler implements Handler.Callback {

    public final int kind;

    public SnackbarMessageHandler(int i) {
        this.kind = i;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Starts at 1 and drops to 0 only through the accessibility check below, which then forces
        // the immediate hide.
        int shouldAnimate = 1;
        switch (this.kind) {
            case 0:
                int what = message.what;
                if (what != 0) {
                    if (what == 1) {
                        AnimatedView animatedViewBase = (AnimatedView) message.obj;
                        int dismissEvent = message.arg1;
                        BaseTransientBottomBar.SnackbarBaseLayout baseTransientBottomBar$SnackbarBaseLayout = animatedViewBase.snackbarLayout;
                        AccessibilityManager accessibilityManager = animatedViewBase.accessibilityManager;
                        if (accessibilityManager != null) {
                            List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                            // skip the animation unless no spoken-feedback service is known to be off
                            if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                                shouldAnimate = 0;
                            }
                        }
                        // A hide is animated only when animation is allowed and the layout is
                        // visible (0 is View.VISIBLE). Otherwise finishHide runs at once and the
                        // handler still returns true.
                        if (shouldAnimate != 0 && baseTransientBottomBar$SnackbarBaseLayout.getVisibility() == 0) {
                            // Animation mode 1 animates a float from 1 to 0 with the fade
                            // interpolator and duration; any other mode slides the layout.
                            if (baseTransientBottomBar$SnackbarBaseLayout.getAnimationMode() == 1) {
                                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                                valueAnimatorOfFloat.setInterpolator(animatedViewBase.fadeInterpolator);
                                valueAnimatorOfFloat.addUpdateListener(new AnimationUpdateListener(animatedViewBase, 0, (byte) 0));
                                valueAnimatorOfFloat.setDuration(animatedViewBase.fadeDuration);
                                valueAnimatorOfFloat.addListener(new AnimationEndListener(animatedViewBase, dismissEvent, 0));
                                valueAnimatorOfFloat.start();
                                return true;
                            } else {
                                ValueAnimator valueAnimator = new ValueAnimator();
                                View view = animatedViewBase.snackbarLayout;
                                // The slide distance is the view height plus its bottom margin, so
                                // a height of 120 with a bottom margin of 16 animates from 0 to
                                // 136.
                                int measuredHeight = view.getHeight();
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                                    measuredHeight += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                                }
                                valueAnimator.setIntValues(0, measuredHeight);
                                valueAnimator.setInterpolator(animatedViewBase.slideInterpolator);
                                valueAnimator.setDuration(animatedViewBase.slideDuration);
                                valueAnimator.addListener(new AnimationEndListener(animatedViewBase, dismissEvent, 2));
                                valueAnimator.addUpdateListener(new AnimationUpdateListener(animatedViewBase, 3, (byte) 0));
                                valueAnimator.start();
                                return true;
                            }
                        } else {
                            animatedViewBase.finishHide();
                        }
                    } else {
                        return false;
                    }
                } else {
                    AnimatedView animatedViewBase2 = (AnimatedView) message.obj;
                    BaseTransientBottomBar.SnackbarBaseLayout baseTransientBottomBar$SnackbarBaseLayout2 = animatedViewBase2.snackbarLayout;
                    // Only a layout with no parent gets attached, so a repeated show message does
                    // not add it twice.
                    if (baseTransientBottomBar$SnackbarBaseLayout2.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams2 = baseTransientBottomBar$SnackbarBaseLayout2.getLayoutParams();
                        // When the layout params accept a behavior, a new Behavior wired to this
                        // view and a DismissListener is installed before attaching.
                        if (layoutParams2 instanceof BehaviorLayoutParams) {
                            BehaviorLayoutParams behaviorLayoutParams = (BehaviorLayoutParams) layoutParams2;
                            BaseTransientBottomBar.Behavior baseTransientBottomBar$Behavior = new BaseTransientBottomBar.Behavior();
                            baseTransientBottomBar$Behavior.D.setBaseTransientBottomBar(animatedViewBase2);
                            baseTransientBottomBar$Behavior.d = new DismissListener(animatedViewBase2);
                            behaviorLayoutParams.setBehavior(baseTransientBottomBar$Behavior);
                            behaviorLayoutParams.gravityEdge = 80;
                        }
                        baseTransientBottomBar$SnackbarBaseLayout2.addToTargetParent(animatedViewBase2.targetParent);
                        animatedViewBase2.onAddedToParent();
                        // Attached as invisible (4 is View.INVISIBLE), so it stays hidden until
                        // showView runs.
                        baseTransientBottomBar$SnackbarBaseLayout2.setVisibility(4);
                    }
                    // If layout has not happened yet, only pendingShow is set, leaving the show to
                    // later code that checks that flag.
                    if (ViewCompat.isLaidOut(baseTransientBottomBar$SnackbarBaseLayout2)) {
                        animatedViewBase2.showView();
                    } else {
                        animatedViewBase2.pendingShow = true;
                    }
                }
                return true;
            default:
                // For kinds other than 0, what 1 releases the object and any other what returns
                // false.
                if (message.what != 1) {
                    return false;
                }
                ((Releasable) message.obj).release();
                return true;
        }
    }
}
