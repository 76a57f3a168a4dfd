package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewBehavior {
  public boolean getInsetDodgeRect(View child, Rect rect) {
    return false;
  }

  public boolean acceptsDependency(View child, View dependency) {
    return false;
  }

  public void applyLayoutParams(BehaviorLayoutParams p) {}

  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    return false;
  }

  public void onDetachedFromLayout(CoordinatorLayout parent, View child) {}

  public void resetBehavior() {}

  public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    return false;
  }

  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    return false;
  }

  public boolean onMeasureChild(
      CoordinatorLayout parent,
      View child,
      int parentWidthMeasureSpec,
      int widthUsed,
      int parentHeightMeasureSpec) {
    return false;
  }

  public boolean blocksInteractionBelow(View child) {
    return false;
  }

  public void onNestedPreScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      View target,
      int dx,
      int dy,
      int[] consumed,
      int type) {}

  // By default everything left unconsumed is reported as consumed.
  public void onNestedScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int[] consumed) {
    consumed[0] += dxUnconsumed;
    consumed[1] += dyUnconsumed;
  }

  public boolean onRequestChildRectOffset(
      CoordinatorLayout coordinatorLayout, View child, Rect rect, boolean b) {
    return false;
  }

  public void onRestoreInstanceState(View child, Parcelable state) {}

  public Parcelable onSaveInstanceState(View child) {
    return View.BaseSavedState.EMPTY_STATE;
  }

  public boolean onStartNestedScroll(
      CoordinatorLayout coordinatorLayout,
      View child,
      View directTargetChild,
      View target,
      int axes,
      int type) {
    return false;
  }

  public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {}

  public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    return false;
  }
}
