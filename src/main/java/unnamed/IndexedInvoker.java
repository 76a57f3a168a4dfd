/*
 * Function0 that wraps another Function0 and uses selector to decide what invoke returns.
 * Selectors 0 to 2 run the delegate for its effect and return Unit. Selector 3 hands the delegate
 * to an external accessor and returns that result. Any other value treats the delegate's result as
 * a MemberScope and unwraps a ScopeWrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedInvoker implements Function0 {

    public final int selector;
    public final Function0 delegate;

    public IndexedInvoker(int typeHint, Function0 function0) {
        this.selector = typeHint;
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                Function0 function0 = this.delegate;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = this.delegate;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = this.delegate;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                return kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.j.accessor$DeserializedMemberScope$lambda0(this.delegate);
            }
            default: {
                Function0 function0 = this.delegate;
                // The delegate must return a MemberScope here or the cast throws
                // ClassCastException; a ScopeWrapper is replaced by its getActualScope().
                MemberScope scope = (MemberScope) function0.invoke();
                boolean isWrapper = scope instanceof ScopeWrapper;
                if (isWrapper) {
                    ScopeWrapper wrapper = (ScopeWrapper) scope;
                    return wrapper.getActualScope();
                }
                return scope;
            }
        }
    }
}
