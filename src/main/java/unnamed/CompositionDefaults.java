/*
 * Holds one static composition local whose default value comes from a DefaultProviderSupplier
 * built with code 20.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public abstract class CompositionDefaults {
    public static final androidx.compose.runtime.n LocalFallback = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderSupplier(20));
}
