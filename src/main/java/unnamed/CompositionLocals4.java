/*
 * Defines a static CompositionLocal whose default value comes from a SyncRequestAction built with
 * 6.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals4 {
  public static final ProvidableCompositionLocal LocalDefaultValue;

  static {
    LocalDefaultValue = CompositionLocalKt.staticCompositionLocalOf(new SyncRequestAction(6));
  }
}
