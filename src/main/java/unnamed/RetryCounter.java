/*
 * Holds one immutable integer count set at construction.
 */
package unnamed;

public final class RetryCounter {
    public RetryCounter(int i) {
        this.count = i;
    }

    public final int count;
}
