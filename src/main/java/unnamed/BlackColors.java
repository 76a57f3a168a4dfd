/*
 * Holds one static, shared graphics value that is constructed from Compose's black color.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public abstract class BlackColors {
    public static final androidx.compose.ui.graphics.k BlackBrush =
            new androidx.compose.ui.graphics.k(Color.Companion.getBlack_0d7_KjU());
}
