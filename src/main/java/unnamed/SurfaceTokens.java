/*
 * Gathers constant surface design tokens: colour scheme roles, two opacities and several
 * elevations. The elevations are read once from Material 3 ElevationTokens in the static
 * initializer.
 */
package unnamed;

import androidx.compose.material3.tokens.ElevationTokens;

public abstract class SurfaceTokens {
    public static final ColorSchemeKey containerColor = ColorSchemeKey.SurfaceContainerLow;
    public static final float elevationLevel1;
    public static final ColorSchemeKey overlayColor;
    public static final float elevationLevel0;
    public static final float overlayOpacity;
    public static final ColorSchemeKey secondaryContentColor;
    public static final float secondaryContentOpacity;
    public static final float restingElevation;
    public static final float hoverElevation;
    public static final ColorSchemeKey accentColor;
    public static final float pressedElevation;

    static {
        // restingElevation, pressedElevation and elevationLevel1 all take level 1, hoverElevation
        // takes level 2, and elevationLevel0 takes level 0.
        ElevationTokens elevationTokens = ElevationTokens.INSTANCE;
        elevationLevel1 = elevationTokens.getLevel1_D9Ej5fM();
        overlayColor = ColorSchemeKey.OnSurface;
        elevationLevel0 = elevationTokens.getLevel0_D9Ej5fM();
        overlayOpacity = 0.1f;
        secondaryContentColor = ColorSchemeKey.OnSurfaceVariant;
        secondaryContentOpacity = 0.38f;
        restingElevation = elevationTokens.getLevel1_D9Ej5fM();
        hoverElevation = elevationTokens.getLevel2_D9Ej5fM();
        accentColor = ColorSchemeKey.Primary;
        pressedElevation = elevationTokens.getLevel1_D9Ej5fM();
    }
}
