/*
 * Drag callback that lets a view be swiped sideways and dismissed. onViewCaptured records the
 * pointer and starting left edge, the clamp methods keep motion horizontal and within one view
 * width of that start, onViewPositionChanged fades the view with distance, and onViewReleased
 * chooses between dismissing and settling back. It reads and writes several fields of the given
 * SwipeDismissBehavior.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissDragCallback extends DragCallbackBase {
   public final SwipeDismissBehavior behavior;
   public int activePointerId;
   /**
    * Left edge at capture time; clamping, fading and the release decision all measure from it.
    */
   public int startLeft;

   public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
      this.activePointerId = -1;
   }

   @Override
   public final int clampViewPositionHorizontal(int left, View child) {
      boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
      // behavior.w selects the allowed swipe direction (0, 1 or any other value for both)
      int w = this.behavior.w;
      int min;
      int max;
      if (w == 0) {
         if (isRtl) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
         } else {
            min = this.startLeft;
            max = child.getWidth() + this.startLeft;
         }
      } else if (w == 1) {
         if (isRtl) {
            min = this.startLeft;
            max = child.getWidth() + this.startLeft;
         } else {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
         }
      } else {
         min = this.startLeft - child.getWidth();
         max = this.startLeft + child.getWidth();
      }

      // With startLeft 0, width 100, w 0 and left-to-right layout the range is [0, 100], so left
      // -30 becomes 0 and 140 becomes 100.
      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int clampViewPositionVertical(int top, View child) {
      // Returning the current top keeps the view from moving vertically.
      return child.getTop();
   }

   @Override
   public final int getViewHorizontalDragRange(View child) {
      return child.getWidth();
   }

   @Override
   public final void onViewCaptured(View child, int activePointerId) {
      this.activePointerId = activePointerId;
      this.startLeft = child.getLeft();
      ViewParent parent = child.getParent();
      if (parent != null) {
         // behavior.v is true only for the duration of the parent call.
         this.behavior.v = true;
         parent.requestDisallowInterceptTouchEvent(true);
         this.behavior.v = false;
      }

   }

   @Override
   public final void onViewDragStateChanged(int state) {
      if (this.behavior.d != null) {
         DismissTarget t = this.behavior.d.host.target;
         // State 0 resumes the timeout for the target and states 1 and 2 pause it; other states,
         // and a null behavior.d, change nothing.
         switch(state) {
         case 0:
            TimeoutManager.getInstance().resume(t);
            break;
         case 1:
         case 2:
            TimeoutManager.getInstance().pause(t);
         }

      }
   }

   @Override
   public final void onViewPositionChanged(View child, int left, int dx) {
      float startAlphaSwipeDistance = (float)child.getWidth() * this.behavior.x;
      float endAlphaSwipeDistance = (float)child.getWidth() * this.behavior.y;
      float distance = (float)Math.abs(left - this.startLeft);
      // Example: width 200 with behavior.x 0.1 and behavior.y 0.6 gives 20 and 120; distance 70
      // gives alpha 1 - 50/100 = 0.5, and distances up to 20 keep full opacity.
      if (distance <= startAlphaSwipeDistance) {
         child.setAlpha(1.0F);
      } else if (distance >= endAlphaSwipeDistance) {
         child.setAlpha(0.0F);
      } else {
         float alpha = 1.0F - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
         child.setAlpha(Math.min(Math.max(0.0F, alpha), 1.0F));
      }

   }

   @Override
   public final void onViewReleased(View child, float xvel, float yvel) {
      boolean dismiss = false;
      // -1 marks that no pointer owns the drag, letting tryCaptureView accept any pointer again.
      this.activePointerId = -1;
      int childWidth = child.getWidth();
      int targetLeft;
      // A fling decides by direction alone: for w 0 or 1 only velocity in the matching direction,
      // mirrored in right-to-left layout, dismisses; w 2 dismisses on any fling, and other values
      // never do.
      if (xvel != 0.0F) {
         boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
         switch(this.behavior.w) {
         case 0:
            if (isRtl) {
               if (xvel < 0.0F) {
                  dismiss = true;
               }
            } else if (xvel > 0.0F) {
               dismiss = true;
            }
            break;
         case 1:
            if (isRtl) {
               if (xvel > 0.0F) {
                  dismiss = true;
               }
            } else if (xvel < 0.0F) {
               dismiss = true;
            }
            break;
         case 2:
            dismiss = true;
         }
      } else {
         int dx = child.getLeft() - this.startLeft;
         // Without velocity the view must have moved at least half its width; width 101 gives
         // round(50.5) = 51 pixels.
         int threshold = Math.round((float)child.getWidth() * 0.5F);
         if (Math.abs(dx) >= threshold) {
            dismiss = true;
         }
      }

      if (dismiss) {
         // A dismissal moves the view a full width right unless the fling was leftward or the view
         // sits left of its start.
         targetLeft = !(xvel < 0.0F) && child.getLeft() >= this.startLeft ? this.startLeft + childWidth : this.startLeft - childWidth;
      } else {
         targetLeft = this.startLeft;
      }

      // When behavior.c.r returns true a ReopenState is posted to run on the next animation frame;
      // otherwise a dismissal is reported to behavior.d at once.
      if (this.behavior.c.r(targetLeft, child.getTop())) {
         ViewCompat.postOnAnimation(child, new ReopenState(this.behavior, child, dismiss, 1));
      } else if (dismiss && this.behavior.d != null) {
         this.behavior.d.onDismiss(child);
      }

   }

   @Override
   public final boolean tryCaptureView(View child, int pointerId) {
      // Another pointer cannot take over while one is active; otherwise behavior.s decides.
      return this.activePointerId == -1 || this.activePointerId == pointerId ? this.behavior.s(child) : false;
   }
}
