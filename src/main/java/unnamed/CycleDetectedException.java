package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.CycleDetectingLockFactory;

import java.util.Arrays;

public class CycleDetectedException extends IllegalStateException {
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  /**
   * Classes whose frames are trimmed from the top of the stack trace.
   */
  public static final ImmutableSet IGNORED_CLASS_NAMES =
      ImmutableSet.of(CycleDetectingLockFactory.class.getName(), CycleDetectedException.class.getName(), LockNode.class.getName());

  /**
   * The message reads "lockA -> lockB", naming the edge that closes the cycle.
   */
  public CycleDetectedException(final LockNode lockA, final LockNode lockB) {
    super(lockA.lockName + " -> " + lockB.lockName);
    final StackTraceElement[] origStackTrace = getStackTrace();
    final int size = origStackTrace.length;
    // If every frame belongs to an ignored class, the stack trace is left unchanged.
    for (int i = 0; i < size; i++) {
      if (CycleDetectingLockFactory.WithExplicitOrdering.class.getName().equals(origStackTrace[i].getClassName())) {
        // a frame of the explicit-ordering factory clears the whole stack trace
        setStackTrace(EMPTY_STACK_TRACE);
        break;
      } else if (!IGNORED_CLASS_NAMES.contains(origStackTrace[i].getClassName())) {
        // keep the trace from the first frame outside the ignored classes
        setStackTrace(Arrays.copyOfRange(origStackTrace, i, size));
        break;
      }
    }
  }
}
