/*
 * Holds one static composition local, created with staticCompositionLocalOf and a default-value
 * factory.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public abstract class CompositionLocals2 {
   public static final androidx.compose.runtime.n defaultLocal = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderGetter(19));
}
