/*
 * Builds sheet anchors from a maximum height: Closed always at maxHeight, Open at half of it only
 * when the peek height exceeds that half and half-expanded is not skipped, and Expanded at
 * maxHeight minus the peek height when the peek height is positive.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorsLambda extends Lambda implements Function1 {
    public final float maxHeight;
    public final float peekHeight;
    public final boolean skipHalfExpanded;

    public AnchorsLambda(float MaxHeight, float PeekHeight, boolean SkipHalfExpanded) {
        super(1);
        this.maxHeight = MaxHeight;
        this.peekHeight = PeekHeight;
        this.skipHalfExpanded = SkipHalfExpanded;
    }

    public final Object invoke(Object obj) {
        AnchorsBuilder anchors = (AnchorsBuilder) obj;

        anchors.at(AnchorValue.Closed, maxHeight);

        float f = 0.5f * maxHeight;

        if (peekHeight > f && !skipHalfExpanded) {
            anchors.at(AnchorValue.Open, f);
        }

        float PeekHeight = peekHeight;

        if (PeekHeight > 0.0F) {
            // Clamped at zero, so maxHeight 800 with peek 300 gives 500, while peek 900 gives
            // max(0, -100) = 0.
            anchors.at(AnchorValue.Expanded, Math.max(0.0F, maxHeight - PeekHeight));
        }

        return Unit.INSTANCE;
    }
}
