/*
 * Pointer input handler that delegates each call to a wrapped two-argument suspending function and
 * uses that function as its identity key.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendingPointerHandler implements PointerInputEventHandler, DelegateHolder {
    public final Function2 function;

    public SuspendingPointerHandler(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final ComposeStateHolder getKey() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any object that is both a PointerInputEventHandler and a DelegateHolder with an
        // equal key, so two wrappers of one function compare equal.
        if (other instanceof PointerInputEventHandler && other instanceof DelegateHolder) {
            return Objects.equals(this.getKey(), ((DelegateHolder)other).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the key alone, which keeps hashCode consistent with equals.
        return getKey().hashCode();
    }

    @Override
    public final Object invoke(PointerInputScope2 pointerInputScope2, Continuation continuation) {
        return this.function.invoke(pointerInputScope2, continuation);
    }
}
