package unnamed;

public abstract class LifecycleObserverHolder {
    /**
     * Volatile, so a value written by one thread is seen by others without locking.
     */
    public static volatile FeatureList instance;

    // Registers an observer once, when the class is loaded.
    static {
        ObserverRegistry registry = ObserverRegistry.INSTANCE;
        ObserverScope scope = ScopeProvider.defaultScope();
        HolderCallback callback = new HolderCallback(0);
        registry.observers.addObserver(scope, new ObserverWrapper(callback));
    }
}
