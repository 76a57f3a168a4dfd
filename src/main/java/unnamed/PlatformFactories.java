/*
 * Static helpers that each call one Android platform constructor and return the result, plus an
 * empty noOp method.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Binder;
import android.view.WindowInsets;

public abstract class PlatformFactories {
    /**
     * The color int and the blend mode are passed straight to the filter's constructor.
     */
    public static BlendModeColorFilter createBlendModeColorFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static ComposeShader createComposeShader(Shader shader, Shader shader2, BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    /**
     * The two render-node factories differ only in the name passed to RenderNode.
     */
    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static Binder createRearDisplayBinder() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts the builder from an existing WindowInsets instead of an empty one.
     */
    public static WindowInsets.Builder copyInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * Does nothing, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
