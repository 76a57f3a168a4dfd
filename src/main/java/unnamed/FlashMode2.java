/*
 * Flash states: unknown, off, or on in manual-auto or continuous-auto form.
 */
package unnamed;

public enum FlashMode2 {
    UNKNOWN,
    OFF,
    ON_MANUAL_AUTO,
    ON_CONTINUOUS_AUTO
}
