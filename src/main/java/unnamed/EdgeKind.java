/*
 * Enum with exactly one constant, EDGE_EXISTS.
 */
package unnamed;

public enum EdgeKind {
    EDGE_EXISTS,
}
