/*
 * Two-argument composable wrapper that re-enters one of two visibility renderers with its captured
 * visible flag, content and changed bits. flag picks between the two renderers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.animation.SlideAnimationKt;

public final class ComposableLambdaWrapper implements Function2 {
    public final int flag;
    public final boolean visible;
    public final Function2 content;
    public final int changed;

    public ComposableLambdaWrapper(boolean visible, Function2 content, int changed, int flag) {
        this.flag = flag;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        Integer changedFlags = (Integer) obj2;
        // With flag 0, the incoming flags are ignored: the stored changed value, with its lowest
        // bit set, goes through updateChangedFlags. Any other flag forwards both the stored bits
        // and the incoming flags to the slide animation.
        if (this.flag == 0) {
            VisibilityContainer.render(this.visible, this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        return SlideAnimationKt.recomposeSlideInOut(this.visible, this.content, this.changed, composer, changedFlags);
    }
}
