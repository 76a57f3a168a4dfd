/*
 * Turns a one-argument Guava Function into a BinaryCombiner.
 */
package unnamed;

import com.google.common.base.Function;

public final class FunctionAdapter implements BinaryCombiner {
    public final Function function;

    public FunctionAdapter(Function function) {
        this.function = function;
    }

    /**
     * The first argument is ignored: combine(x, y) returns function.apply(y).
     */
    @Override
    public final Object combine(Object first, Object second) {
        return this.function.apply(second);
    }
}
