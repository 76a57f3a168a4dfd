/*
 * Layer configuration block that converts its stored blur radii to pixels through the scope it
 * receives, installs a blur render effect, and sets the layer's shape and clip flag. The radii,
 * tile mode, shape and clip flag are fixed at construction, and each invoke applies them again to
 * the given scope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.RenderEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlurLayerBlock extends Lambda implements Function1 {
    public final boolean clip;
    public final float radiusX;
    public final float radiusY;
    public final int tileMode;
    public final Shape shape;
    public BlurLayerBlock(float radiusX, float radiusY, int tileMode, Shape shape, boolean clip) {
        // Arity 1: the block takes the layer scope as its single argument.
        super(1);
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.tileMode = tileMode;
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object p) {
        RenderEffect renderEffect;
        SemanticsTarget graphicsLayerScope = (SemanticsTarget)p;
        float radiusXPx = graphicsLayerScope.toPx_0680j_4(radiusX);
        float radiusYPx = graphicsLayerScope.toPx_0680j_4(radiusY);
        // A blur is only built when both pixel radii are positive; for example, radii of 0 and 8
        // px give a null effect, so the layer gets no render effect.
        if(radiusXPx > 0.0f && radiusYPx > 0.0f) {
            renderEffect = RenderEffectKt.BlurEffect_3YTHUZs(radiusXPx, radiusYPx, tileMode);
        }
        else {
            renderEffect = null;
        }
        // The same argument is cast again, so invoke needs a scope that is also a LayerScopeImpl,
        // otherwise a ClassCastException is thrown here.
        LayerScopeImpl layerScope = (LayerScopeImpl)graphicsLayerScope;
        layerScope.setRenderEffect(renderEffect);
        // A null shape falls back to CommonDefaults.DEFAULT_SHAPE.
        layerScope.setShape((shape == null ? CommonDefaults.DEFAULT_SHAPE : shape));
        layerScope.setClip(clip);
        return Unit.INSTANCE;
    }
}
