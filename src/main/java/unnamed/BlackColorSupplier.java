/*
 * Stateless Function0 singleton whose invoke returns Compose's black color boxed into a Color
 * object.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class BlackColorSupplier implements Function0 {
   public static final BlackColorSupplier INSTANCE = new BlackColorSupplier();

    public final Object invoke() {
        return Color.box_impl(Color.Companion.getBlack_0d7_KjU());
    }
}
