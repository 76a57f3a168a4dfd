/*
 * Function reference used as the registration step of a select timeout clause. Given a
 * SelectTimeout and the select instance, it either selects immediately or schedules a
 * RunnableDispatcher through the context's Delay. The disposal of that scheduled handle is tied to
 * the select's completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.selects.SelectImplementation;

public final class SelectDelayRegistration extends FunctionReferenceBase implements Function3 {
    public static final SelectDelayRegistration REGISTER_DELAY = new SelectDelayRegistration(3, SelectTimeout.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectDelayRegistration(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectTimeout timeout = (SelectTimeout) obj;
        final SelectInstance selectInstance = (SelectInstance) obj2;
        final long timeMillis = timeout.timeMillis;
        Unit unit = Unit.INSTANCE;
        // A delay of 0 or less, for example -5, selects during registration with Unit and
        // schedules nothing.
        if (timeMillis <= 0) {
            selectInstance.selectInRegistrationPhase(unit);
        } else {
            RunnableDispatcher action = new RunnableDispatcher(22, selectInstance, timeout);
            SelectImplementation selectImplementation = (SelectImplementation) selectInstance;
            CoroutineContext context = selectImplementation.getContext();
            // The timeout handle is disposed when the select completes, whichever clause completed
            // it.
            selectImplementation.disposeOnCompletion(DelayKt.getDelay(context).invokeOnTimeout(timeMillis, action, context));
        }
        return unit;
    }
}
