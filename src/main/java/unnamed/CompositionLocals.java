/*
 * Holds one static composition local whose default comes from BackClickHandler(25).
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

public abstract class CompositionLocals {
    public static final androidx.compose.runtime.n LocalValue = CompositionLocalKt.staticCompositionLocalOf(new BackClickHandler(25));
}
