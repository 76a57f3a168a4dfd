/*
 * Draws by passing the scaled value for the factor, together with the pivot, to the canvas.
 */
package unnamed;

public final class ScaledLayerPainter extends ScaledPainterBase {
    public int pivot;

    @Override // unnamed.ScaledPainterBase
    public final void drawWithScale(CanvasWrapper canvasWrapper, float f) {
        int i = this.pivot;
        canvasWrapper.apply(scaled(f), i);
    }
}
