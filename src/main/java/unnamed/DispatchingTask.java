/*
 * Abstract operation that hands a target and a callback to an executor, leaving how that is done
 * to subclasses.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class DispatchingTask {
    public abstract void dispatch(PlainSubtypeMarker target, Executor executor, TaskCallback callback);
}
