/*
 * Two-argument gesture callback that updates a MutableFloatValue. Kind 0 adds a positive delta
 * through the video dialog helpers, and any other kind replaces the value through the zoomable
 * image helper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ZoomableImageKt;

public final class ZoomLambda implements Function2 {
    public final MutableFloatValue scale;
    public final int kind;

    public ZoomLambda(final MutableFloatValue scale, final int kind) {
        this.kind = kind;
        this.scale = scale;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final MutableFloatValue scale = this.scale;
        switch (kind) {
            case 0:
                final PointerEvent2 pointerEvent = (PointerEvent2) p0;
                final float floatValue = ((Float) p1).floatValue();
                pointerEvent.getClass();
                // The event is consumed whatever the delta, even when no update follows.
                pointerEvent.consume();
                // Example: if FullScreenVideoDialog$lambda$1 gives 1.0 and the delta is 0.5, then
                // 1.5 is passed to $lambda$2. A delta of 0 or below changes nothing.
                if (floatValue > 0.0f) {
                    EmbeddedVideoPlayerKt.FullScreenVideoDialog$lambda$2(scale, EmbeddedVideoPlayerKt.FullScreenVideoDialog$lambda$1(scale) + floatValue);
                }
                return instance;
            default:
                // Here the first argument is the new value itself; the second must be a non-null
                // Float, but its value is unused.
                final float floatValue2 = ((Float) p0).floatValue();
                ((Float) p1).floatValue();
                ZoomableImageKt.ZoomableImage$lambda$2(scale, floatValue2);
                return instance;
        }
    }
}
