/*
 * Declares two width intrinsics, minimum and maximum, each computed from a density receiver and an
 * int height.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface IntrinsicMeasurer
{
	int minIntrinsicWidth(Density receiver, int measuredHeight);

	int maxIntrinsicWidth(Density receiver, int measuredHeight);
}
