/*
 * Immutable pairing of a PickerDialogs primary and a SecondaryEntry secondary, with no behaviour
 * of its own.
 */
package unnamed;

public final class SessionPair {
    public final PickerDialogs primary;
    public final SecondaryEntry secondary;

    public SessionPair(PickerDialogs primary, SecondaryEntry secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
