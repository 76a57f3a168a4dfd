/*
 * Draws a Painter into a DrawScope at the size passed in, using the GlideNode's current alpha and
 * colour filter, and returns Unit. Constructor argument order fixes the branch: painter first
 * gives mode 0 and glideNode first gives mode 1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

import com.bumptech.glide.integration.compose.GlideNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterDrawLambda extends Lambda implements Function2 {
    public final int mode;
    public final Painter painter;
    public final GlideNode glideNode;

    public PainterDrawLambda(Painter painter, GlideNode glideNode) {
        super(2);
        this.mode = 0;
        this.painter = painter;
        this.glideNode = glideNode;
    }

    public PainterDrawLambda(GlideNode glideNode, Painter painter) {
        super(2);
        this.mode = 1;
        this.glideNode = glideNode;
        this.painter = painter;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                DrawScope graphicsLayer = (DrawScope)p0;
                // The Size is unboxed to its packed long and boxed again before drawing, so the
                // painter receives the same size value.
                long value = ((Size)p1).unbox_impl();
                graphicsLayer.getClass();
                Size drawWithCache = Size.box_impl(value);
                // alpha and colorFilter are read from the node on each call, so changes to the
                // node take effect at the next draw.
                float alpha = this.glideNode.alpha;
                ColorFilterCompanion colorFilter = this.glideNode.colorFilter;
                drawWithCache.unbox_impl();
                this.painter.getClass();
                this.painter.draw_x_KDEd0(graphicsLayer, drawWithCache.unbox_impl(), alpha, colorFilter);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope graphicsLayer = (DrawScope)p0;
                long drawWithCache = ((Size)p1).unbox_impl();
                graphicsLayer.getClass();
                // Mode 1 also requires the node's transition to be non-null, since getClass on
                // null throws NullPointerException. Apart from that, both modes draw the same way.
                this.glideNode.transition.getClass();
                Size alpha = Size.box_impl(drawWithCache);
                float colorFilter = this.glideNode.alpha;
                ColorFilterCompanion weather = this.glideNode.colorFilter;
                long max = alpha.unbox_impl();
                this.painter.draw_x_KDEd0(graphicsLayer, max, colorFilter, weather);
                return Unit.INSTANCE;
            }
        }
    }
}
