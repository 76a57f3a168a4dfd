/*
 * A single method that turns a packed long value into pixels using the given Compose Density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface PixelConverter {
    float toPx_TmRCtEA(long value, Density density);
}
