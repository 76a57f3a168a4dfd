package unnamed;

/**
 * Immutable pair of int values, first and second, fixed at construction.
 */
public final class IntPair2 {
    public final int first;
    public final int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
