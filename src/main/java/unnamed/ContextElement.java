package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineElement {
    private final ContextKey key;

    public ContextElement(ContextKey contextKey) {
        this.key = contextKey;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) CommonUtils2.foldContext(this, initial, operation);
    }

    @Override
    public <E extends CoroutineElement> E get(ContextKey contextKey) {
        return (E) CommonUtils2.getElementOrNull(this, contextKey);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey contextKey) {
        return CommonUtils2.removeKeyFromContext(this, contextKey);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CommonUtils2.addContext(coroutineContext, this);
    }
}
