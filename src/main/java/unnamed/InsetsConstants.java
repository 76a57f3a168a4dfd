/*
 * Holds two packed inset values, one built from 0 and one from -1L, whose 64 bits are all set.
 */
package unnamed;

import androidx.compose.ui.layout.ValueInsets;

public abstract class InsetsConstants {
    public static final long zeroInsets = ValueInsets.constructor_impl(0);
    public static final long unsetInsets = ValueInsets.constructor_impl(-1L);
}
