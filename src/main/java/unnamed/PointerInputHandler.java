/*
 * Pointer input handler with four shared instances that differ only by id, 0 to 3; invoke ignores
 * the scope and continuation and returns Unit at once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler implements PointerInputEventHandler {
    public static final PointerInputHandler FIRST = new PointerInputHandler(0);
    public static final PointerInputHandler FOURTH = new PointerInputHandler(3);
    public static final PointerInputHandler SECOND = new PointerInputHandler(1);
    public static final PointerInputHandler THIRD = new PointerInputHandler(2);
    public final int id;

    public PointerInputHandler(int i) {
        id = i;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
