/*
 * Immutable pair of two int values, with no equality or hashing of its own.
 */
package unnamed;

public final class IntPair3 {

    public final int first;

    public final int second;

    public IntPair3(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
