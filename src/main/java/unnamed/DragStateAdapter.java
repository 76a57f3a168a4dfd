/*
 * Adapts a plain delta callback to a drag interface. Raw deltas are boxed and forwarded to
 * onDelta, while drag runs the given block inside a new coroutine scope together with this adapter
 * and the input policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DragStateAdapter implements ViewConfiguration2 {
    public final Function1 onDelta;
    public final DragDelegate scrollHelper;
    public final androidx.compose.foundation.q mutex;

    public DragStateAdapter(Function1 dispatchRawDelta) {
        this.onDelta = dispatchRawDelta;
        this.scrollHelper = new DragDelegate(this, 0);
        this.mutex = new androidx.compose.foundation.q();
    }

    @Override
    public final void dispatchRawDelta(float update) {
        // Boxes the float because Function1 takes objects.
        this.onDelta.invoke(Float.valueOf(update));
    }

    @Override
    public final Object drag(UserInputPolicy policy, Function2 block, Continuation $completion) {
        Object scope = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new MultiCaseSuspendLambda2(this, policy, block, (Continuation) null, 9), $completion);
        // When the scope suspends, the marker is returned so the caller is resumed later;
        // otherwise the drag has finished and Unit is returned.
        if (scope == SuspendState.COROUTINE_SUSPENDED) {
            return scope;
        }
        return Unit.a;
    }
}
