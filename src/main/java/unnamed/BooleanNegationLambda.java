/*
 * Suspend lambda of arity two that returns the negation of its Boolean argument. invoke builds a
 * fresh instance through create, which copies the argument into flag, and then runs invokeSuspend
 * on that instance. invokeSuspend rethrows a failed result and otherwise returns !flag boxed,
 * without ever suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BooleanNegationLambda extends SuspendLambdaBase implements Function2 {

    /**
     * Set only by create on the new instance; the instance that invoke is called on keeps its own
     * value.
     */
    public boolean flag;

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((BooleanNegationLambda)this.create(((Boolean)value).booleanValue(), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return !this.flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BooleanNegationLambda lambda = new BooleanNegationLambda(2, continuation);
        lambda.flag = ((Boolean)value).booleanValue();
        return ((Continuation)lambda);
    }

    public BooleanNegationLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
