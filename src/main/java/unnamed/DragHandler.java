/*
 * A drag gesture node that runs drag blocks through dragState and reports drag start and stop to
 * callbacks on coroutines launched in the node's scope. drag wraps the block, with this node, in a
 * MultiCaseSuspendLambda2 and runs it under Scroller.UserInput. onDragStarted_k_4lQ0M and
 * onDragStopped launch only while the node is attached and the matching callback is not the
 * library's no-op default. startDragImmediately returns the startImmediately field.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.DraggableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DragHandler extends DragGestureNode {
    public Function3 onDragStartedCallback;
    public Function3 onDragStoppedCallback;
    public ViewConfiguration2 dragState;
    public DragController dragController;
    public boolean optionFlag;
    public boolean startImmediately;


    public final Object drag(Function2 block, Continuation continuation) {
        Object result = this.dragState.drag(Scroller.UserInput, new MultiCaseSuspendLambda2(block, this, null, 17), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // is turned into Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.a;
    }

    public final void onDragStarted_k_4lQ0M(long startedPosition) {
        if (this.isAttached() && !Objects.equals(this.onDragStartedCallback, DraggableKt.NoOpOnDragStarted)) {
            kotlinx.coroutines.BuildersKt.launch(this.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, LaunchMode.UNDISPATCHED, new PartnerBalanceLambda(this, startedPosition, null));
        }
    }

    public final void onDragStopped(DragEnd velocity) {
        if (this.isAttached() && !Objects.equals(this.onDragStoppedCallback, DraggableKt.NoOpOnDragStopped)) {
            kotlinx.coroutines.BuildersKt.launch(this.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, LaunchMode.UNDISPATCHED, new MultiCaseSuspendLambda2(this, velocity, null, 18));
        }
    }

    public final boolean startDragImmediately() {
        return this.startImmediately;
    }

    /**
     * The callbacks, dragState and the two flags are not set here; drag dereferences dragState, so
     * it must be assigned before the first drag.
     */
    public DragHandler(Function1 function, boolean enabled, InteractionSource interactionSource, DragController controller) {
        super(function, enabled, interactionSource, controller);
    }
}
