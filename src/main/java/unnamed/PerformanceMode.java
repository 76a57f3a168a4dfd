/*
 * Two performance modes, low power and high speed, as plain enum constants.
 */
package unnamed;

public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED
}
