/*
 * Coroutine context element that carries one ContextElement. Every instance reports the same
 * static KEY, and fold, get, minusKey and plus all delegate to CommonUtils2 with this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWrapperElement implements CoroutineElement {
    public static final ErrorFilter KEY = new ErrorFilter(23);
    public final ContextElement element;

    public ContextWrapperElement(ContextElement element) {
        this.element = element;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return CommonUtils2.foldContext(this, obj, function2);
    }

    @Override
    public final CoroutineElement get(CoroutineKey coroutineKey) {
        return CommonUtils2.getElementOrNull(this, coroutineKey);
    }

    @Override
    public final CoroutineKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey coroutineKey) {
        return CommonUtils2.removeKeyFromContext(this, coroutineKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The argument order differs from the other delegations: the incoming context comes first
        // and this element second.
        return CommonUtils2.addContext(coroutineContext, this);
    }
}
