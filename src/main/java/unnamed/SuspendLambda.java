/*
 * Base for suspend lambdas that records a fixed arity. When it has no completion continuation, it
 * renders itself through Reflection's lambda formatter instead of the superclass toString.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends SuspendBase implements ArityProvider{
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            final String rendered = Reflection.factory.renderLambdaToString(this);
            return rendered;
        }
        return super.toString();
    }
}
