/*
 * Holds two non-null values; the constructor takes second before first and throws
 * NullPointerException if either is null.
 */
package unnamed;

public final class WrappedPair {
    public final FirstValue first;
    public final SecondValue second;

    public WrappedPair(SecondValue second, FirstValue first) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
