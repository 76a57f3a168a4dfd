/*
 * Holds the level-zero elevation, read once from the Material 3 tokens.
 */
package unnamed;

import androidx.compose.material3.tokens.ElevationTokens;

public abstract class ElevationDefaults {
    public static final float LEVEL0_ELEVATION = ElevationTokens.INSTANCE.getLevel0_D9Ej5fM();

}
