/*
 * Tints a surface color by elevation using theme values read once at construction. The constructor
 * captures the overlay switch, the overlay, accent and surface colors, and the screen density;
 * compositeOverlay then changes only colors whose opaque form equals the surface.
 */
package unnamed;

import com.google.android.material.R;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayHelper {
    /**
     * Math.round(5.1) evaluates to 5, which becomes the alpha of the accent layer.
     */
    public static final int ROUNDED_ELEVATION_OFFSET = (int) Math.round(5.1000000000000005d);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        boolean zResolveBoolean = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int iResolveColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int iResolveColor2 = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int iResolveColor3 = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = zResolveBoolean;
        this.overlayColor = iResolveColor;
        this.accentColor = iResolveColor2;
        this.surfaceColor = iResolveColor3;
        this.density = f;
    }

    public final int compositeOverlay(float elevation, int color) {
        // Alpha is forced to 255 before comparing, so a translucent copy of the surface color
        // still matches.
        if (this.enabled && ColorMath.setAlpha(color, 255) == this.surfaceColor) {
            float f2 = this.density;
            // Elevation divided by density gives dp, and the fraction is (4.5 * ln(1 + dp) + 2) /
            // 100, capped at 1; at 1 dp that is about 0.051.
            float fMin = (f2 <= 0.0f || elevation <= 0.0f) ? 0.0f : Math.min(((((float) Math.log1p(elevation / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            int alpha = Color.alpha(color);
            int iBlend = ThemeColors.blend(fMin, ColorMath.setAlpha(color, 255), this.overlayColor);
            if (fMin > 0.0f && this.accentColor != 0) {
                iBlend = ColorMath.composite(ColorMath.setAlpha(this.accentColor, ROUNDED_ELEVATION_OFFSET), iBlend);
            }
            // Puts back the caller's original alpha, since blending worked on the opaque color.
            return ColorMath.setAlpha(iBlend, alpha);
        }
        return color;
    }
}
