/*
 * Adds an onNestedScroll overload taking consumed and unconsumed deltas, a type and an int array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollConsumer extends NestedScrollParent {
   void onNestedScroll(View targetView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type2, int[] consumed);
}
