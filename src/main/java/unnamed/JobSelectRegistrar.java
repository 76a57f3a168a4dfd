/*
 * Singleton function reference that adapts JobSupport.registerSelectForOnJoin to a three-argument
 * function taking the job, the select instance and an extra object, and returning Unit. The
 * constructor passes arity 3, owner class, name, JVM signature and flags to FunctionReferenceBase.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.JobSupport;

public final class JobSelectRegistrar extends FunctionReferenceBase implements Function3
{
	public static final JobSelectRegistrar INSTANCE = new JobSelectRegistrar(3, JobSupport.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3)
	{
		((JobSupport) obj).registerSelectForOnJoin((SelectInstance) obj2, obj3);
		return Unit.INSTANCE;
	}

	public JobSelectRegistrar(int i, Class cls, String name, String signature, int flags)
	{
		super(i, cls, name, signature, flags);
	}
}
