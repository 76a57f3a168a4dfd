/*
 * Shared observable that emits nothing: each subscriber is completed at once through
 * Signals.complete, and call() returns null.
 */
package unnamed;

public final class EmptyCallableSource extends ObservableBase implements ScalarCallable {
    public static final EmptyCallableSource INSTANCE = new EmptyCallableSource();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        Signals.complete(observer2);
    }
}
