/*
 * A plain mutable holder for a float x, y position and integer width and height spans.
 */
package unnamed;

public final class GridPoint {
    public int heightSpan;
    public int widthSpan;

    public float x;

    public float y;
}
