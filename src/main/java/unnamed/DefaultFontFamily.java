/*
 * Font family that prints as FontFamily.Default; the flag goes straight to the base class.
 */
package unnamed;

public final class DefaultFontFamily extends ToggleableBase {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }

    public DefaultFontFamily(boolean z) {
        super(z);
    }
}
