/*
 * Zero-argument factory that returns the delegate's result cast to PagingSource, so the delegate
 * must return a PagingSource or invoke throws ClassCastException.
 */
package unnamed;

import androidx.paging.PagingSource;

import kotlin.jvm.functions.Function0;

public final class PagingSourceFactory2 implements Function0 {
    public final kotlinx.coroutines.b scope;
    public final MultiActionLambda2 delegate;

    public PagingSourceFactory2(kotlinx.coroutines.b scope, MultiActionLambda2 delegate) {
        this.scope = scope;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return (PagingSource) this.delegate.invoke();
    }
}
