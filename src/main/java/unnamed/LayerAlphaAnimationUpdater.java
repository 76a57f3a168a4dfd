/*
 * Called with an Animatable, it writes the animation's current value as the layer's alpha and then
 * tells the item animation that a layer property changed.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copies the animated alpha value to the graphics layer.
 */
public final class LayerAlphaAnimationUpdater implements Function1 {

    /**
     * Chooses a switch branch; both branches run the same steps, so the value does not change the
     * outcome.
     */
    public final int action;

    public final GraphicsLayer layer;

    public final LazyLayoutItemAnimation animation;

    public LayerAlphaAnimationUpdater(GraphicsLayer graphicsLayer, LazyLayoutItemAnimation lazyLayoutItemAnimation, int i) {
        this.action = i;
        this.layer = graphicsLayer;
        this.animation = lazyLayoutItemAnimation;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        LazyLayoutItemAnimation lazyLayoutItemAnimation = this.animation;
        GraphicsLayer graphicsLayer = this.layer;
        // The argument must be an Animatable whose value is a Number; the float is taken from its
        // value at the moment of the call.
        Animatable forEach = (Animatable) obj;
        switch (i) {
            case 0: {
                graphicsLayer.setAlpha(((Number) forEach.getValue()).floatValue());
                // Alpha is set before the callback fires, so the listener sees the new value
                // already on the layer.
                lazyLayoutItemAnimation.onLayerPropertyChanged.invoke();
                return unit;
            }
            default: {
                graphicsLayer.setAlpha(((Number) forEach.getValue()).floatValue());
                lazyLayoutItemAnimation.onLayerPropertyChanged.invoke();
                return unit;
            }
        }
    }
}
