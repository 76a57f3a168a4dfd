/*
 * Kotlin function reference that forwards each WindowLayoutInfo it receives to the
 * MulticastConsumer held as its receiver, then returns Unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WindowLayoutConsumerFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Both casts throw ClassCastException if the argument or the receiver has another type.
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) obj;
        MulticastConsumer multicastConsumer = (MulticastConsumer) this.receiver;
        multicastConsumer.accept(windowLayoutInfo);
        return Unit.INSTANCE;
    }

    public WindowLayoutConsumerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        // All reference metadata is passed unchanged to FunctionReferenceBase.
        super(arity, receiver, owner, name, signature, flags, variant);
    }
}
