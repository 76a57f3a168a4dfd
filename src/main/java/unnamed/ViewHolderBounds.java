/*
 * Mutable holder for a helper reference, an offset, a count, and start and end positions; it has
 * no logic of its own.
 */
package unnamed;

public final class ViewHolderBounds {
    public androidx.recyclerview.widget.q helper;
    public int offset;
    public int count;
    public int startPosition;
    public int endPosition;
}
