/*
 * Stores the arguments of one of three composable calls, chosen by type, so the call can be
 * replayed with a new Composer. Type 0 runs SharedTransitionLayout, type 1 runs RenderVectorGroup,
 * and any other value runs SentryUserFeedbackButton. $p1 and $p2 are cast to the parameter types
 * of the chosen call, so a mismatched pair throws ClassCastException. $p3 is the changed-flags
 * word and gets its low bit set, while $flags passes through unchanged as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import io.sentry.compose.SentryUserFeedbackButtonKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallWrapper extends Lambda implements Function2 {
    public final int $flags;
    public final Object $p1;
    public final Object $p2;
    public final int $p3;
    public final int type;

    public ComposableCallWrapper(Object obj, Object obj2, int i, int i2, int i3) {
        super(2);
        this.type = i3;
        this.$p1 = obj;
        this.$p2 = obj2;
        this.$p3 = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (this.type) {
            case 0:
                SharedTransitionScopeKt.SharedTransitionLayout((Modifier) this.$p1, (Function3) this.$p2, composer, ComposeUtils.updateChangedFlags(this.$p3 | 1), this.$flags);
                return Unit.INSTANCE;
            case 1:
                VectorPainterKt.RenderVectorGroup((VectorGroup) this.$p1, (Map) this.$p2, composer, ComposeUtils.updateChangedFlags(this.$p3 | 1), this.$flags);
                return Unit.INSTANCE;
            // Every type other than 0 or 1 lands here, and the third argument of this call is
            // always passed as null.
            default:
                SentryUserFeedbackButtonKt.SentryUserFeedbackButton((Modifier) this.$p1, (String) this.$p2, null, composer, ComposeUtils.updateChangedFlags(this.$p3 | 1), this.$flags);
                return Unit.INSTANCE;
        }
    }
}
