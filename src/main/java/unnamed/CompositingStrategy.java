/*
 * Single-valued display type: every instance is equal, hashes alike and prints with value 0.
 */
package unnamed;

public final class CompositingStrategy {
    /**
     * Passes the prefix, the given int and ')' to StringFormatter.concatInt.
     */
    public static String toDisplayString(int value) {
        return StringFormatter.concatInt("CompositingStrategy(value=", value, ')');
    }

    /**
     * Any other CompositingStrategy counts as equal, because the class has no state to compare.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CompositingStrategy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return toDisplayString(0);
    }
}
