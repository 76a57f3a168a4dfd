/*
 * Pointer input handler that runs a GestureAwaitCoroutine over the given sheet inside
 * coroutineScope. It passes mode 0 when kind is 0 and mode 1 for any other kind.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler2 implements PointerInputEventHandler {
    public final int kind;
    public final DismissableSheet sheet;

    public PointerInputHandler2(DismissableSheet sheet, int i) {
        this.kind = i;
        this.sheet = sheet;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.kind;
        DismissableSheet sheet = this.sheet;
        switch (i) {
            case 0:
                Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new GestureAwaitCoroutine(pointerInputScope, sheet, null, 0), continuation);
                // The suspension marker must be returned unchanged so that the caller suspends;
                // any completed result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new GestureAwaitCoroutine(pointerInputScope, sheet, null, 1), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
