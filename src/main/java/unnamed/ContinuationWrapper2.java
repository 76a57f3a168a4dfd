/*
 * A continuation that runs with an empty context; on resume it drops its completion reference and
 * keeps the raw result in result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ContinuationWrapper2 extends RecursiveScope implements Continuation {

  public Function3 block;

  public Continuation completion;

  public Object result;

  @Override
  public final CoroutineContext getContext() {
    return EmptyContext.INSTANCE;
  }

  @Override
  public final void resumeWith(Object result) {
    this.completion = null;
    this.result = result;
  }
}
