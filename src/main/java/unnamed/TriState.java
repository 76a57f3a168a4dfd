/*
 * Ordinals run 0 to 3 in declaration order, UNKNOWN first and NULL last.
 */
package unnamed;

public enum TriState {
    UNKNOWN,
    TRUE,
    FALSE,
    NULL
}
