package unnamed;

/**
 * Wraps another provider so that its value is computed at most once and then shared. of avoids
 * double wrapping, and get uses a sentinel to tell "not yet computed" apart from a computed null.
 */
public final class SingletonProvider implements ObjectProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ObjectProvider delegate;
    public volatile Object instance;

    public static ObjectProvider of(ObjectProvider delegate) {
        // An existing SingletonProvider is returned as is, so wrapping twice gives the same
        // object.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        SingletonProvider provider = new SingletonProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // double-checked locking: the delegate is asked only once and then released
    @Override // unnamed.ObjectProvider
    public final Object get() {
        // The volatile read lets callers after the first skip the lock.
        Object current = this.instance;
        if (current == UNINITIALIZED) {
            synchronized (this) {
                current = this.instance;
                if (current == UNINITIALIZED) {
                    current = this.delegate.get();
                    // If delegate.get() called back into this provider and stored a value, that
                    // value must match; a different one signals a cycle and throws, while an
                    // identical one is accepted.
                    Object currentInner = this.instance;
                    if (currentInner != UNINITIALIZED && currentInner != current) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInner + " & " + current + ". This is likely due to a circular dependency.");
                    }
                    this.instance = current;
                    // Dropping the delegate lets it be garbage collected; it is never needed again
                    // once instance is set.
                    this.delegate = null;
                }
            }
        }
        return current;
    }
}
