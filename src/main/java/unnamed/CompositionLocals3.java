/*
 * Holds one shared, empty composition-local map, created once with Compose's
 * persistentCompositionLocalHashMapOf.
 */
package unnamed;

import androidx.compose.runtime.internal.PersistentCompositionLocalMapKt;

public abstract class CompositionLocals3 {
   public static final LocalsMap emptyLocalMap =
      PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();
}
