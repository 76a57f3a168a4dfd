/*
 * Holds static color-role constants and an alpha, all fixed once in the static block.
 * onSurfaceVariantColor and outlineColorSource both hold OnSurfaceVariant.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final float disabledAlpha;
    public static final ColorRole outlineColorSource;
    public static final ColorRole outlineVariantColor;
    public static final ColorRole onSurfaceVariantColor;

    static {
        ColorRole colorRole = ColorRole.OnSurfaceVariant;
        onSurfaceVariantColor = colorRole;
        // The double literal is narrowed to float before it is stored.
        float f = (float) 0.38d;
        disabledAlpha = f;

        outlineColorSource = colorRole;
        outlineVariantColor = ColorRole.OutlineVariant;
    }
}
