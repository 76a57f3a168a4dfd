/*
 * Base for a Guideline2 widget that lays out child widgets, holding padding, minimum-size and
 * measured-size ints plus one reusable measurement record. measureChild resolves a measurer once
 * and caches it, fills the record with the requested behaviours and sizes, runs the measurer, and
 * copies its results back onto the child. Subclasses supply the layout pass.
 */
package unnamed;

public abstract class ConstraintLayoutBase extends Guideline2 {
    public int startPadding = 0;
    public int endPadding = 0;
    public int topPadding = 0;
    public int bottomPadding = 0;
    public int minWidth = 0;
    public int minHeight = 0;
    public boolean hasMeasured = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public final MeasureResult2 measureResult = new MeasureResult2();
    public zr0 cachedMeasurer = null;

    @Override
    public final void resetChildren() {
        // Walks only the first t0 slots of s0, skips empty ones, and sets G on each widget
        // present.
        for (int i = 0; i < this.t0; i++) {
            uz2 constraintWidget = this.s0[i];
            if (constraintWidget != null) {
                constraintWidget.G = true;
            }
        }
    }

    public abstract void layoutChildren(int i, int i2, int i3, int i4);

    public final void measureChild(uz2 constraintWidget, tz2 dimensionBehaviour, int i, tz2 dimensionBehaviour2, int i2) {
        zr0 measurer;
        // Take the measurer from the nearest container that has one
        while (true) {
            // Once cachedMeasurer is set, later calls return it here without looking through V.
            measurer = this.cachedMeasurer;
            if (measurer != null) {
                break;
            }
            LayoutContainer layoutContainer = this.V;
            if (layoutContainer == null) {
                break;
            } else {
                this.cachedMeasurer = layoutContainer.w0;
            }
        }
        // The same measureResult is overwritten on every call, so its fields must not be relied on
        // across calls.
        MeasureResult2 measureResult2 = this.measureResult;
        measureResult2.a = dimensionBehaviour;
        measureResult2.b = dimensionBehaviour2;
        measureResult2.c = i;
        measureResult2.d = i2;
        measurer.measure(constraintWidget, measureResult2);
        constraintWidget.U(measureResult2.e);
        constraintWidget.P(measureResult2.f);
        constraintWidget.F = measureResult2.h;
        constraintWidget.L(measureResult2.g);
    }
}
