/*
 * Ties one graphics layer, created from the host when this observer is built, to a composition's
 * remember lifecycle. The layer is released back to the host both when it is forgotten and when it
 * is abandoned, so it is not left held either way.
 */
package unnamed;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class GraphicsLayerRememberObserver implements RememberObserver {
    public final GraphicsLayer graphicsLayer;
    public final GraphicsLayerHost layerHost;

    public GraphicsLayerRememberObserver(GraphicsLayerHost layerHost) {
        this.layerHost = layerHost;
        this.graphicsLayer = layerHost.createGraphicsLayer();
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        this.layerHost.releaseGraphicsLayer(this.graphicsLayer);
    }

    @Override
    public final void onAbandoned() {
        this.layerHost.releaseGraphicsLayer(this.graphicsLayer);
    }
}
