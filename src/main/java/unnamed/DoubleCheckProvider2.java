/*
 * Wraps a provider so its value is computed once and then cached, using double-checked locking on
 * a volatile field. A private sentinel object marks the not-yet-computed state, so a null result
 * is cached like any other value.
 */
package unnamed;

public final class DoubleCheckProvider2 implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile Provider provider;

    public static Provider doubleCheck(Provider delegate) {
        // An existing wrapper is returned as is rather than wrapped in a second lock.
        if (delegate instanceof DoubleCheckProvider2) {
            return delegate;
        }
        DoubleCheckProvider2 doubleCheckProvider = new DoubleCheckProvider2();
        doubleCheckProvider.provider = delegate;
        return doubleCheckProvider;
    }

    @Override
    public Object get() {
        Object returnVal = this.cachedValue;
        Object uninitialized = UNINITIALIZED;
        if (returnVal == uninitialized) {
            synchronized (this) {
                returnVal = this.cachedValue;
                if (returnVal == uninitialized) {
                    returnVal = this.provider.get();
                    Object semiResult = this.cachedValue;
                    // A re-entrant call from the same thread through provider.get() can store a
                    // value first. A different stored value would mean two instances, so the call
                    // fails.
                    if (semiResult != uninitialized && semiResult != returnVal) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + semiResult + " & " + returnVal + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = returnVal;
                    // Dropping the provider lets it be collected; later calls return at the first
                    // check and never read it.
                    this.provider = null;
                }
            }
        }
        return returnVal;
    }
}
