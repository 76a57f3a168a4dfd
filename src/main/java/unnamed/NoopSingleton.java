package unnamed;

public final class NoopSingleton extends SealedValue {
    public static final NoopSingleton INSTANCE = new NoopSingleton();
}
