/*
 * Wraps a Lottie animation state as a no-argument function that returns its progress as a boxed
 * Float, so the progress can be read lazily when the function is called.
 */
package unnamed;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.ui.LoadingStatusDialogKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ArchiveDialogKt;

public final class AnimationFloatSupplier implements Function0 {
    /**
     * A value of 0 reads progress through ArchiveDialogKt.getAnimationProgress, and any other
     * value uses LoadingStatusDialogKt.lottieProgress.
     */
    public final int kind;
    public final LottieAnimationState state;

    public AnimationFloatSupplier(LottieAnimationState lottieAnimationState, int i) {
        this.kind = i;
        this.state = lottieAnimationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(ArchiveDialogKt.getAnimationProgress(this.state));
            default:
                return Float.valueOf(LoadingStatusDialogKt.lottieProgress(this.state));
        }
    }
}
