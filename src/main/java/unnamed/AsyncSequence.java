/*
 * Declares filter, flatMap and map as suspend-style operations that each forward to a static
 * helper taking the receiver explicitly. Each helper returns the sequence it is given and ignores
 * both the function and the continuation, so all three calls give back the receiver unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class AsyncSequence {

    public static <T> Object filter$suspendImpl(AsyncSequence sequence, Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return sequence;
    }

    public static <T, R> Object flatMap$suspendImpl(AsyncSequence sequence, Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return sequence;
    }

    public static <T, R> Object map$suspendImpl(AsyncSequence sequence, Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return sequence;
    }

    public Object filter(Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return filter$suspendImpl(this, function2, continuation);
    }

    public <R> Object flatMap(Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return flatMap$suspendImpl(this, function2, continuation);
    }

    public <R> Object map(Function2 function2, Continuation<? super AsyncSequence> continuation) {
        return map$suspendImpl(this, function2, continuation);
    }
}
