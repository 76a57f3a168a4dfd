/*
 * Kotlin lambda that forwards one part of a paging CombinedLoadStates to a header or footer
 * adapter. Mode 0 passes the append state, and any other mode passes the prepend state. It always
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadStateForwarder extends Lambda implements Function1 {
    public final int mode;
    public final LoadStateHeaderFooterAdapter callback;

    public LoadStateForwarder(LoadStateHeaderFooterAdapter callback, int mode) {
        // super(1) declares the lambda's arity as one argument.
        super(1);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        int m = mode;
        Unit result = Unit.INSTANCE;
        LoadStateHeaderFooterAdapter cb = callback;
        switch (m) {
            case 0:
                CombinedLoadStates states1 = (CombinedLoadStates) p1;
                // getClass() throws NullPointerException on null states before the adapter is
                // touched.
                states1.getClass();
                cb.setLoadState(states1.getAppend());
                return result;
            default:
                CombinedLoadStates states2 = (CombinedLoadStates) p1;
                states2.getClass();
                cb.setLoadState(states2.getPrepend());
                return result;
        }
    }
}
