/*
 * Enum with three constants, SOURCE, TRANSFORMED and NONE, in ordinal order.
 */
package unnamed;

public enum SourceKind {
    SOURCE,
    TRANSFORMED,
    NONE
}
