/*
 * Static constants that pair the OnSurfaceVariant color role with an alpha of 0.38.
 */
package unnamed;

public abstract class DisabledContentColors {
    public static final ColorRole disabledColorRole;
    public static final float disabledAlpha;

    static {
        ColorRole onSurfaceVariant = ColorRole.OnSurfaceVariant;
        disabledColorRole = onSurfaceVariant;
        disabledAlpha = 0.38f;
    }
}
