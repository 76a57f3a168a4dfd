/*
 * Supplies drag-gesture callbacks for two different widgets through one owner field. In each
 * override, the mode decides whether the owner is cast to a BottomSheetBehavior (mode 0) or a
 * SlidingPaneLayout. The callbacks decide whether a view may be captured, clamp its proposed
 * position, report position changes back to the owner and choose a target when the drag is
 * released. Some SlidingPaneLayout overrides act only in mode 1 and, for other nonzero modes, do
 * nothing or defer to super. Other overrides treat every nonzero mode as SlidingPaneLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

// Mode 0 drives a BottomSheetBehavior, every other mode a SlidingPaneLayout.
public final class SlidingPanelDragCallback
extends DragCallback {
    /**
     * Must agree with the owner's runtime type; otherwise the first cast in an acting override
     * throws ClassCastException.
     */
    public final int developerBodyHasPrimaryConstructor;
    /**
     * Held as Object and cast in every override according to the mode.
     */
    public final Object developerBodyParentContext;

    public SlidingPanelDragCallback(Object owner, int mode) {
        this.developerBodyHasPrimaryConstructor = mode;
        this.developerBodyParentContext = owner;
    }

    @Override
    public int getViewVerticalDragRange() {
        // Mode 0 returns o0 when d0 is true and b0 otherwise; every other mode uses the superclass
        // range.
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return super.getViewVerticalDragRange();
            }
            case 0: 
        }
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.developerBodyParentContext;
        int ignored = BottomSheetBehavior.A0;
        return bottomSheetBehavior.d0 ? bottomSheetBehavior.o0 : bottomSheetBehavior.b0;
    }

    @Override
    public void onEdgeTouched(int pointerId) {
        // Only mode 1 acts here. When isDragAllowed passes, it calls K.c with the pointer id and
        // x.
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return;
            }
            case 1: 
        }
        if (this.isDragAllowed()) {
            SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
            layout.K.c(pointerId, layout.x);
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return super.getViewHorizontalDragRange(view);
            }
            case 1: 
        }
        return ((SlidingPaneLayout)this.developerBodyParentContext).D;
    }

    @Override
    public void onEdgeDragStarted(int pointerId) {
        // Same guard and call as onEdgeTouched, so an edge touch and an edge drag start have
        // identical effects in mode 1.
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return;
            }
            case 1: 
        }
        if (this.isDragAllowed()) {
            SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
            layout.K.c(pointerId, layout.x);
        }
    }

    @Override
    public void onViewCaptured(View view, int pointerId) {
        // Mode 1 only: when a view is captured, every child with visibility 4 (INVISIBLE) is
        // switched to 0 (VISIBLE).
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                return;
            }
            case 1: 
        }
        SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
        int childCount = layout.getChildCount();
        int index = 0;
        while (index < childCount) {
            View child = layout.getChildAt(index);
            if (child.getVisibility() == 4) {
                child.setVisibility(0);
            }
            ++index;
        }
        return;
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        // Mode 0 passes the proposed top to RangeUtils.clamp with A() and
        // getViewVerticalDragRange(). Other modes return the current top, so the view never moves
        // vertically.
        switch (this.developerBodyHasPrimaryConstructor) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.developerBodyParentContext;
                return RangeUtils.clamp(top, bottomSheetBehavior.A(), this.getViewVerticalDragRange());
            }
            default: 
        }
        return view.getTop();
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        switch (this.developerBodyHasPrimaryConstructor) {
            // Nonzero modes pick between two horizontal targets that are D apart. Each target is
            // measured from the padding plus the margin on the start side, which is mirrored when
            // c() is true.
            default: {
                int left;
                ViewGroup.MarginLayoutParams layoutParams = (SlidingLayoutParams)view.getLayoutParams();
                SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
                if (layout.c()) {
                    int endInset = layout.getPaddingRight() + layoutParams.rightMargin;
                    // The move toward the far target needs leftward velocity, or zero velocity
                    // with y above 0.5. Example: layout width 1000, x width 700, no insets, D 300:
                    // leftward release gives left 0; otherwise left 300.
                    int offset = xVelocity < 0.0f || xVelocity == 0.0f && layout.y > 0.5f ? endInset + layout.D : endInset;
                    int width = layout.x.getWidth();
                    left = layout.getWidth() - offset - width;
                } else {
                    int paddingLeft = layout.getPaddingLeft();
                    left = layoutParams.leftMargin + paddingLeft;
                    // Example with no padding or margin and D 300: zero velocity with y 0.6 yields
                    // left 300, while y 0.4 keeps left 0.
                    if (xVelocity > 0.0f || xVelocity == 0.0f && layout.y > 0.5f) {
                        left += layout.D;
                    }
                }
                layout.K.r(left, view.getTop());
                layout.invalidate();
                return;
            }
            case 0: 
        }
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.developerBodyParentContext;
        // State 6 is the fallback whenever no branch below picks 3, 4 or 5.
        int targetState = 6;
        // Upward velocity picks 3 when d is true, or when top is at or above Z; otherwise it keeps
        // 6.
        if (!(yVelocity < 0.0f)) {
            // For a downward fling that passes d0 and I(view, yVelocity), a mostly vertical fling
            // faster than v picks 5. Otherwise 5 is picked once top is past the midpoint of A()
            // and o0. Before that midpoint, 3 is picked when d is true or when top is closer to
            // A() than to Z.
            if (bottomSheetBehavior.d0 && bottomSheetBehavior.I(view, yVelocity)) {
                if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.v)) {
                    int top = view.getTop();
                    int bottomOffset = bottomSheetBehavior.o0;
                    if (top <= (bottomSheetBehavior.A() + bottomOffset) / 2) {
                        if (bottomSheetBehavior.d || Math.abs(view.getTop() - bottomSheetBehavior.A()) < Math.abs(view.getTop() - bottomSheetBehavior.Z)) {
                            targetState = 3;
                        }
                    } else {
                        targetState = 5;
                    }
                } else {
                    targetState = 5;
                }
            } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int top;
                if (bottomSheetBehavior.d || Math.abs((top = view.getTop()) - bottomSheetBehavior.Z) >= Math.abs(top - bottomSheetBehavior.b0)) {
                    targetState = 4;
                }
            } else {
                // With zero or mostly horizontal velocity, the nearest position wins. Example with
                // d false, Z 400, b0 900: top 300 gives 3, because 300 is less than 600; top 700
                // gives 4, because 300 is at least 200; top 500 keeps 6.
                int top = view.getTop();
                if (bottomSheetBehavior.d) {
                    if (Math.abs(top - bottomSheetBehavior.Y) < Math.abs(top - bottomSheetBehavior.b0)) {
                        targetState = 3;
                    } else {
                        targetState = 4;
                    }
                } else {
                    int middleOffset = bottomSheetBehavior.Z;
                    if (top < middleOffset) {
                        if (top < Math.abs(top - bottomSheetBehavior.b0)) {
                            targetState = 3;
                        }
                    } else if (Math.abs(top - middleOffset) >= Math.abs(top - bottomSheetBehavior.b0)) {
                        targetState = 4;
                    }
                }
            }
        } else if (!bottomSheetBehavior.d) {
            int top = view.getTop();
            System.currentTimeMillis();
            if (top <= bottomSheetBehavior.Z) {
                targetState = 3;
            }
        } else {
            targetState = 3;
        }
        // Every path in mode 0 ends here with the chosen state.
        bottomSheetBehavior.J(view, targetState, true);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Nonzero modes ignore the state argument and act only when K.a is 0. The listeners are a
        // CopyOnWriteArrayList, so the loops iterate over a snapshot, and each entry must be a
        // SlideListenerImpl or the cast throws.
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
                CopyOnWriteArrayList listeners = layout.I;
                if (layout.K.a == 0) {
                    float slideOffset = layout.y;
                    View slideableView = layout.x;
                    // An offset of exactly 1.0 calls g(x), reports false to every listener and
                    // clears L. Any other offset reports true and sets L. Both branches send
                    // accessibility event 32.
                    if (slideOffset == 1.0f) {
                        layout.g(slideableView);
                        View closedView = layout.x;
                        for (SlideListener slideListener : (CopyOnWriteArrayList<SlideListener>) listeners) {
                            SlideListenerImpl listener = (SlideListenerImpl)slideListener;
                            listener.getClass();
                            closedView.getClass();
                            listener.onPanelVisibilityChanged(false);
                        }
                        layout.sendAccessibilityEvent(32);
                        layout.L = false;
                    } else {
                        for (SlideListener slideListener : (CopyOnWriteArrayList<SlideListener>) listeners) {
                            SlideListenerImpl listener = (SlideListenerImpl)slideListener;
                            listener.getClass();
                            slideableView.getClass();
                            listener.onPanelVisibilityChanged(true);
                        }
                        layout.sendAccessibilityEvent(32);
                        layout.L = true;
                    }
                }
                return;
            }
            case 0: 
        }
        // Mode 0 reacts only to state 1, and it calls H(1) only when f0 is true.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.developerBodyParentContext;
            if (bottomSheetBehavior.f0) {
                bottomSheetBehavior.H(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Nonzero modes convert the new left edge into the fraction y. Without x, y is reset to 0.
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
                if (layout.x == null) {
                    layout.y = 0.0f;
                    layout.invalidate();
                    return;
                }
                boolean rtl = layout.c();
                ViewGroup.MarginLayoutParams layoutParams = (SlidingLayoutParams)layout.x.getLayoutParams();
                int width = layout.x.getWidth();
                // The position is measured from the start-side padding and margin. Example:
                // padding 16, margin 0, D 300, left 166 gives a position of 150 and y 0.5. Float
                // division means a D of 0 yields infinity or NaN rather than an exception.
                int position = rtl ? layout.getWidth() - left - width : left;
                int padding = rtl ? layout.getPaddingRight() : layout.getPaddingLeft();
                int margin = rtl ? layoutParams.rightMargin : layoutParams.leftMargin;
                position -= padding + margin;
                layout.y = (float)position / (float)layout.D;
                if (layout.F != 0) {
                    layout.e(layout.y);
                }
                View slideableView = layout.x;
                // This loop only casts each entry; no listener method is called here.
                for (SlideListener slideListener : (CopyOnWriteArrayList<SlideListener>) layout.I) {
                    ((SlideListenerImpl)slideListener).getClass();
                    slideableView.getClass();
                }
                layout.invalidate();
                return;
            }
            case 0: 
        }
        ((BottomSheetBehavior)this.developerBodyParentContext).w(top);
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        // Stays false unless a branch below grants capture.
        boolean captured = false;
        switch (this.developerBodyHasPrimaryConstructor) {
            default: {
                // Nonzero modes capture a view only when dragging is allowed and the view's layout
                // params mark it slideable.
                return this.isDragAllowed() ? ((SlidingLayoutParams)view.getLayoutParams()).slideable : captured;
            }
            case 0: 
        }
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.developerBodyParentContext;
        int state = bottomSheetBehavior.g0;
        // Mode 0 refuses capture while g0 is 1 or w0 is true. When g0 is 3 and the pointer is u0,
        // it also refuses if the child referenced by q0 can still scroll up
        // (canScrollVertically(-1)). Otherwise, only the view held in p0 is captured.
        if (state != 1 && !bottomSheetBehavior.w0) {
            if (state == 3 && bottomSheetBehavior.u0 == pointerId) {
                Reference scrollingChildRef = bottomSheetBehavior.q0;
                View scrollingChild;
                if (scrollingChildRef != null) {
                    scrollingChild = (View)scrollingChildRef.get();
                } else {
                    scrollingChild = null;
                }
                if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                    return captured;
                }
            }
            System.currentTimeMillis();
            Reference viewRef = bottomSheetBehavior.p0;
            if (viewRef != null && viewRef.get() == view) {
                captured = true;
            }
        }
        return captured;
    }

    /**
     * Always casts the owner to SlidingPaneLayout, and it is called only from nonzero-mode
     * branches. Dragging is blocked when E is true or lock mode is 3, when d() holds with lock
     * mode 1, or when d() is false with lock mode 2.
     */
    public boolean isDragAllowed() {
        SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
        return !layout.E && layout.getLockMode() != 3 && (!layout.d() || layout.getLockMode() != 1) && (layout.d() || layout.getLockMode() != 2);
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        switch (this.developerBodyHasPrimaryConstructor) {
            case 0: {
                // Mode 0 never moves the view horizontally.
                return view.getLeft();
            }
            default: 
        }
        SlidingPaneLayout layout = (SlidingPaneLayout)this.developerBodyParentContext;
        // The bounds come from x's layout params, not from the dragged view's.
        ViewGroup.MarginLayoutParams layoutParams = (SlidingLayoutParams)layout.x.getLayoutParams();
        int clamped;
        if (layout.c()) {
            int width = layout.getWidth();
            int endInset = layout.getPaddingRight() + layoutParams.rightMargin;
            int maxLeft = width - (layout.x.getWidth() + endInset);
            int minLeft = maxLeft - layout.D;
            // In the mirrored case the range is [maxLeft - D, maxLeft], with maxLeft set so that
            // x's end edge sits at the end inset.
            clamped = Math.max(Math.min(left, maxLeft), minLeft);
        } else {
            int minLeft = layout.getPaddingLeft() + layoutParams.leftMargin;
            int maxLeft = layout.D + minLeft;
            // Example: padding 16, margin 0, D 300: left 400 clamps to 316, and left -5 clamps to
            // 16.
            clamped = Math.min(Math.max(left, minLeft), maxLeft);
        }
        return clamped;
    }
}
