package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public interface CoroutineLoadable {
    /**
     * Starts loading on main, runs the callback on IO, then stops loading on main.
     */
    default void launchRequest(CoroutineScope owner, Function1 function1) {
        Function2 stop = (scope, c) -> { onStopLoading(); return kotlin.Unit.INSTANCE; };
        Function2 work = (scope, c) -> {
            Continuation outer = (Continuation) c;
            // after the callback (suspended or not), switch to main to stop loading
            Continuation afterCallback = new Continuation() {
                public CoroutineContext getContext() { return outer.getContext(); }
                public void resumeWith(Object result) {
                    if (result instanceof Result.Failure) { outer.resumeWith(result); return; }
                    Object r = BuildersKt.withContext(Dispatchers.getMain(), stop, outer);
                    if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED()) outer.resumeWith(r);
                }
            };
            Object r = function1.invoke(afterCallback);
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
            return BuildersKt.withContext(Dispatchers.getMain(), stop, outer);
        };
        Function2 start = (scope, c) -> {
            onStartLoading();
            return BuildersKt.withContext(Dispatchers.getIO(), work, (Continuation) c);
        };
        BuildersKt.launch(owner, Dispatchers.getDefault().plus(getCoroutine()), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, c) -> BuildersKt.withContext(Dispatchers.getMain(), start, (Continuation) c));
    }

    CoroutineExceptionHandler getCoroutine();

    void onStartLoading();

    void onStopLoading();
}
