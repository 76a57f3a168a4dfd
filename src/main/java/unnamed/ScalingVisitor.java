/*
 * Transforms each fraction through the base class, then sets it on the canvas together with the
 * stored scale.
 */
package unnamed;

public final class ScalingVisitor extends ScaledPainterBase
{
    public int scale;

    @Override
    public final void apply(CanvasWrapper canvas, float fraction)
    {
        int scale = this.scale;
        fraction = this.transform(fraction);
        canvas.setValue(fraction, scale);
    }
}
