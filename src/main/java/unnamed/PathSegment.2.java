package unnamed;

/**
 * Only bits 0 and 1 of the mask are read, so higher bits have no effect.
 */
public abstract class PathSegment {
    public final boolean firstBitClear;
    public final boolean secondBitClear;

    // Each flag is true when its bit in the mask is not set.
    public PathSegment(int mask) {
        this.firstBitClear = (mask & 1) == 0;
        this.secondBitClear = (mask & 2) == 0;
    }
}
