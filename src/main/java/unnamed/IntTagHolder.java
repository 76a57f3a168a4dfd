/*
 * PathSegment subclass with a shared DEFAULT instance built from value 3.
 */
package unnamed;

public final class IntTagHolder extends PathSegment {
    public static final IntTagHolder DEFAULT = new IntTagHolder(3);

    public IntTagHolder(int value) {
        super(value);
    }

}
