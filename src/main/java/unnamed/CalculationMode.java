/*
 * Enumerates exactly two modes, AUTO and MANUAL, with ordinals in declaration order.
 */
package unnamed;

public enum CalculationMode {
    AUTO,
    MANUAL
}
