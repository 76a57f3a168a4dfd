package unnamed;

public abstract class AppLifecycleObserverHolder {
    public static volatile FeatureList observer;

    static {
        ObserverRegistry registry = ObserverRegistry.INSTANCE;
        ObjectPool pool = ComposeUpdateFlags.obtainPool();
        ObserverCallback callback = new ObserverCallback(3);
        registry.observers.addObserver(pool, new ObserverWrapper(callback));
    }
}
