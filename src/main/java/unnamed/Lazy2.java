/*
 * Computes a value on the first get and returns the same cached value afterwards. Double-checked
 * locking on this instance makes concurrent first calls run the initializer once.
 */
package unnamed;

public final class Lazy2 implements ValueProvider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile ValueProvider2 initializer;

    public Lazy2(ValueProvider2 initializer) {
        this.value = UNINITIALIZED;
        this.initializer = initializer;
    }

    @Override
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    // If the initializer throws, value stays UNINITIALIZED and the initializer is
                    // kept, so the next get tries again. A null result is cached like any other,
                    // because only the sentinel means not yet computed.
                    result = this.initializer.get();
                    this.value = result;
                    // Dropping the initializer after success lets whatever it references be
                    // garbage collected.
                    this.initializer = null;
                }
            }
        }
        return result;
    }
}
