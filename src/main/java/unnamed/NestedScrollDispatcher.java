/*
 * A nested-scroll participant that reports consumed and unconsumed x and y scroll deltas, along
 * with window-offset and consumed arrays.
 */
package unnamed;

public interface NestedScrollDispatcher extends NestedScrollParticipant {
  void dispatchNestedScroll(
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int[] offsetInWindow,
      int type,
      int[] consumed);
}
