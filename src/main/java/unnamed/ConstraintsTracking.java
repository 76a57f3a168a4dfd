/*
 * Launches a coroutine running a suspend lambda over the given tracker, work spec and listener,
 * returning its job handle; TAG is the prefixed log tag.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintsTracking {
   public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

   public static final JobHandle launchConstraintsTracking(WorkConstraintsTracker tracker, WorkSpec specs, kotlinx.coroutines.b scope, ConstraintsStateListener listener) {
      // CoroutineStart.DEFAULT schedules the coroutine right away, so cancelling the returned job
      // is the way to stop it.
      return kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchedSuspendLambda(tracker, specs, listener, null, 16));
   }
}
