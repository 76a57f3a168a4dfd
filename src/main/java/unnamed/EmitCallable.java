/*
 * Callable reference to FlowCollector.emit that takes the collector, the value and a continuation,
 * shared through one static instance.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class EmitCallable extends FunctionReferenceBase implements Function3 {
    public static final EmitCallable EMIT_FUNCTION = new EmitCallable(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitCallable(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is the receiver; the continuation is passed straight through to emit.
        return ((FlowCollector) p1).emit(p2, (Continuation) p3);
    }
}
