/*
 * Default rememberUpdatedInstance that returns the shared NoIndicationEffect, wrapped in a replace
 * group and optional trace events.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;

public interface IndicationNone {
    default IndicationEffect rememberUpdatedInstance(InteractionsProvider interactionsProvider, ComposerHost composer, int i) {
        // This opens the group that endReplaceGroup closes below; dropping either call would leave
        // the composer's groups unbalanced.
        composer.startReplaceGroup(1257603829);
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1257603829, 0, -1, "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)");
        }
        NoIndicationEffect instance = NoIndicationEffect.INSTANCE;
        if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return instance;
    }
}
