/*
 * Wraps an integer join type and treats two instances as equal when the integers match. toString
 * names 0, 1 and 2 as Miter, Round and Bevel, and prints any other value as Unknown.
 */
package unnamed;

public final class StrokeJoin {
    public final int joinType;

    public StrokeJoin(int joinType) {
        this.joinType = joinType;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof StrokeJoin) && this.joinType == ((StrokeJoin) o).joinType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.joinType);
    }

    @Override
    public final String toString() {
        int i = this.joinType;
        return i == 0 ? "Miter" : i == 1 ? "Round" : i == 2 ? "Bevel" : "Unknown";
    }
}
