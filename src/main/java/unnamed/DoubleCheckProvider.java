package unnamed;

/**
 * A {@link Provider2} that calls its delegate once and caches the result, using
 * double-checked locking.
 */
public final class DoubleCheckProvider implements Provider2 {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2 provider;
  public volatile Object instance;

  /**
   * Returns a {@link Provider2} that caches the value from the given delegate provider. If {@code
   * delegate} is already a {@link DoubleCheckProvider}, returns {@code delegate}.
   */
  public static Provider2 of(Provider2 delegate) {
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    DoubleCheckProvider result = new DoubleCheckProvider();
    // Must start as UNINITIALIZED. Otherwise get() would return null without ever calling the
    // delegate.
    result.instance = UNINITIALIZED;
    result.provider = delegate;
    return result;
  }

  @Override
  public final Object get() {
    // Reads the volatile field once, so an already cached value costs a single read and takes no
    // lock.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();

          // provider.get() can re-enter get() on the same thread, since the lock is reentrant, and
          // store a value. A differing result is rejected rather than overwritten.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }

          instance = result;
          // Drops the delegate so it can be collected. Later calls never reach it because instance
          // is no longer UNINITIALIZED.
          provider = null;
        }
      }
    }
    return result;
  }
}
