/*
 * Enumerates nine anchor positions: NONE, four edges, BASELINE and three centre kinds.
 */
package unnamed;

public enum AnchorSide {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y
}
