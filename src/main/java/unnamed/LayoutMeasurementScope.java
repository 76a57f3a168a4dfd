/*
 * Gives measurement code the density, layout direction and size, with the size packed into a long.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public abstract interface LayoutMeasurementScope {

    public abstract Density getDensity();

    public abstract LayoutDirectionKind getLayoutDirection();

    public abstract long getSize_NH_jbRc();
}
