/*
 * Saves a suspended call's state: on resume it stores the value, sets the label's sign bit, and
 * re-enters b.b with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InputContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public InputContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.text.input.internal.b.b(null, null, null, null, null, null, null, null, null, null, this);
    }
}
