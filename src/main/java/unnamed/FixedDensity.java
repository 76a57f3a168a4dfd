package unnamed;

import androidx.compose.ui.unit.Density;

/** Density with both density and font scale fixed at 1 */
public final class FixedDensity implements Density {
    /**
     * At 1, dp, sp and px convert one to one.
     */
    @Override
    public float getDensity() {
        return 1.0F;
    }

    @Override
    public float getFontScale() {
        return 1.0F;
    }
}
