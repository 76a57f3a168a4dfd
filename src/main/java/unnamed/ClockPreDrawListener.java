/*
 * Pre-draw listener that dispatches on caseIndex to one of four targets. Cases 0 and 1 run the
 * same steps on two clock-face view classes. Once the face is shown, the listener unregisters
 * itself and recomputes a distance from the view's height, then stores it on the face and the hand
 * view only when it changed. Case 2 calls i(0) on a CoordinatorLayout, and any other case forwards
 * to another listener's onPreDraw. Every case returns true, so the pending draw always proceeds.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ir.dravitix.persiandatepicker.timepicker.ClockFaceView;
import ir.dravitix.persiandatepicker.timepicker.ClockHandView;

public final class ClockPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Chosen by the creator; it must match the runtime type of target, or the cast in onPreDraw
     * fails.
     */
    public final int caseIndex;
    public final Object target;

    public ClockPreDrawListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        switch(caseIndex) {
            case 0: {
                ClockFaceView clockFaceView = (ClockFaceView)target;
                ClockHandView handView = clockFaceView.v;
                if(clockFaceView.isShown()) {
                    // Removing the listener first makes the work one-shot. A face that is not yet
                    // shown keeps the listener until a later frame finds it visible.
                    clockFaceView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Half the height minus handView.F and the face's G. For example, height 400,
                    // F 30 and G 20 give 200 - 30 - 20 = 150.
                    int padding = clockFaceView.getHeight() / 2 - handView.F - clockFaceView.G;
                    // An unchanged value skips the call to f() and the hand-view invalidation.
                    if(padding != clockFaceView.d) {
                        clockFaceView.d = padding;
                        clockFaceView.f();
                        handView.O = clockFaceView.d;
                        handView.invalidate();
                    }
                }

                return true;
            }
            case 1: {
                com.google.android.material.timepicker.ClockFaceView clockFaceView1 = (com.google.android.material.timepicker.ClockFaceView)target;
                com.google.android.material.timepicker.ClockHandView handView1 = clockFaceView1.v;
                if(clockFaceView1.isShown()) {
                    clockFaceView1.getViewTreeObserver().removeOnPreDrawListener(this);
                    // Same derivation as case 0, applied to the Material timepicker classes.
                    int padding1 = clockFaceView1.getHeight() / 2 - handView1.F - clockFaceView1.G;
                    if(padding1 != clockFaceView1.d) {
                        clockFaceView1.d = padding1;
                        clockFaceView1.f();
                        handView1.O = clockFaceView1.d;
                        handView1.invalidate();
                    }
                }

                return true;
            }
            case 2: {
                ((CoordinatorLayout)target).i(0);
                return true;
            }
            default: {
                ((com.google.android.material.floatingactionbutton.g)target).onPreDraw();
                return true;
            }
        }
    }
}
