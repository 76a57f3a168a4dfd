/*
 * Exposes the secondary container color role and, when the class loads, reads elevation level
 * tokens whose values are discarded.
 */
package unnamed;

import androidx.compose.material3.tokens.ElevationTokens;

public abstract class ElevationDefaults2 {
   public static final ColorRole secondaryContainer = ColorRole.SecondaryContainer;

   static {
      ElevationTokens tokens = ElevationTokens.INSTANCE;
      tokens.getLevel3_D9Ej5fM();
      tokens.getLevel3_D9Ej5fM();
      tokens.getLevel4_D9Ej5fM();
      tokens.getLevel3_D9Ej5fM();
   }
}
