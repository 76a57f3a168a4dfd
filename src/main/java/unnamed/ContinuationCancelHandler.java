/*
 * Adapts a CancellableContinuationImpl to CancellationWaiter by forwarding invokeOnCancellation
 * with the same segment and index.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Segment;

public final class ContinuationCancelHandler implements CancellationWaiter {

    /**
     * Holds the same continuation instance as continuation.
     */
    public final CancellableContinuationImpl cancelTarget;

    public final CancellableContinuationImpl continuation;

    public ContinuationCancelHandler(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
        this.cancelTarget = continuation;
    }

    @Override
    public void invokeOnCancellation(Segment segment, int index) {
        this.continuation.invokeOnCancellation(segment, index);
    }
}
