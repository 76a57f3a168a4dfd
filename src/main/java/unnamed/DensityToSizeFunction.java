/*
 * Maps a Density and a long to an IntArrayPair.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface DensityToSizeFunction {
    IntArrayPair invoke_0kLqBqw(Density density, long j);
}
