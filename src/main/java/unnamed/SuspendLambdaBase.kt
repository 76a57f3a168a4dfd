package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Base class for suspend lambdas; without a completion it renders itself as a lambda.
public abstract class SuspendLambdaBase(
    public override val arity: Int,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion), FunctionBase<Any?> {

    public override fun toString(): String {
        // The lambda form is used while no continuation is attached; otherwise the continuation's
        // own rendering applies.
        return if (completion == null) Reflection.renderLambdaToString(this)
        else super.toString()
    }
}
