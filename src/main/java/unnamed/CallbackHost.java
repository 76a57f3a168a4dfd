/*
 * Gathers many small callback interfaces on one class, and each method acts on its own. The kind
 * field is fixed at construction and read only by isValid, where it does not change the result.
 * createExecutor and close work as a pair: the first returns a cached thread pool as an Object,
 * and the second casts that object back to ExecutorService and shuts it down. The static instance
 * field is shared but is never assigned in this class.
 */
package unnamed;

import java.util.Objects;
import android.net.Uri;
import android.os.SystemClock;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CallbackHost implements ResourceHandler, BindHandler, EventHandler, UpdateHandler, FailureHandler, StatusReader, InputChecker, ScrollListener, ValueMatcher, ItemPredicate, ComponentBuilderFactory, ItemClassifier, FlagReader, ItemObserver, ItemHandler, Timestamped, ValueSink, ValueSource {
    public static CallbackHost instance;
    public final int kind;

    public CallbackHost(int kind) {
        this.kind = kind;
    }

    @Override
    public final DataLoader build(LazyJavaScope2 lazyJavaScope2) {
        DataLoader loader = lazyJavaScope2.loaderFor(Uri.class, InputStream.class);
        return new UriLoaderWrapper(loader, 0);
    }

    @Override
    public final void onBind(BindTarget target, BindSource source) {
        // The getClass calls only throw NullPointerException when an argument is null; a non-null
        // pair does nothing.
        target.getClass();
        source.getClass();
    }

    @Override
    public final Object createExecutor() {
        // A cached pool starts threads on demand and reuses idle ones. The thread factory comes
        // from b.e, which is given a name pattern containing %d.
        ExecutorService threadPool = Executors.newCachedThreadPool(io.grpc.internal.b.e("grpc-okhttp-%d"));
        return (Executor) threadPool;
    }

    @Override
    public final void onScrollLimit(int sumDx, int sumDy, int dx, boolean final_event) {
    }

    @Override
    public final int getLifecycleEvent(Object obj) {
        // Any object that is not a StatusEntry makes the cast throw ClassCastException.
        StatusEntry armored = (StatusEntry) obj;
        return armored.code;
    }

    @Override
    public final void onEvent(EventPayload payload) {
        payload.getClass();
    }

    @Override
    public final void onPushFailed(int cause, Object obj) {
        Throwable error;
        // Only causes 6, 7 and 8 cast obj to Throwable, so a non-Throwable obj throws for those
        // causes; every other cause returns at once.
        switch (cause) {
            case 6:
            case 7:
            case 8:
                error = (Throwable) obj;
                break;
        }
    }

    @Override
    public final void onScrollProgress(int sumDx, int sumDy, int dx, int dy) {
    }

    @Override
    public final boolean isSameInputs(Object item1, Object item2) {
        NonMeasureInputs inputs1 = (NonMeasureInputs) item1;
        NonMeasureInputs inputs2 = (NonMeasureInputs) item2;
        if (inputs1 != null && inputs2 != null) {
            return inputs1.textFieldState == inputs2.textFieldState
                    && Objects.equals(inputs1.textStyle, inputs2.textStyle)
                    && inputs1.singleLine == inputs2.singleLine
                    && inputs1.softWrap == inputs2.softWrap
                    && inputs1.isKeyboardTypePhone == inputs2.isKeyboardTypePhone;
        }
        // Otherwise equal only when both are null
        return !((inputs1 == null) ^ (inputs2 == null));
    }

    @Override
    public final void onUpdate(UpdatePayload payload) {
        payload.getClass();
    }

    @Override
    public final int getTransactionType(Object item) {
        // Every TransactionEntry yields 4; the cast still rejects objects of any other type.
        TransactionEntry tx = (TransactionEntry) item;
        return 4;
    }

    @Override
    public final boolean checkCondition(Object item) {
        TransactionEntry tx = (TransactionEntry) item;
        return true;
    }

    @Override
    public final boolean notifyListeners(Object item) {
        StatusEntry event = (StatusEntry) item;
        return event.active;
    }

    /**
     * Expects the ExecutorService returned by createExecutor; shutdown lets queued tasks finish
     * but accepts no new ones.
     */
    @Override
    public final void close(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public final long now() {
        // Elapsed time since boot, including deep sleep, is unaffected by changes to the wall
        // clock.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final boolean isValid(String str) {
        // Both branches return true, so every string is accepted whatever the kind.
        switch (kind) {
            case 3:
                return true;
            default:
                return true;
        }
    }

}
