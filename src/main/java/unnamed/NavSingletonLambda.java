/*
 * A four-argument composable slot with two shared instances. Kind 0 casts its arguments and then
 * always throws IllegalStateException. Kind 1 produces no UI: it only opens and closes a trace
 * section when tracing is active, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelSegment;

public final class NavSingletonLambda implements ComposeSlotFunction {
    public static final NavSingletonLambda ERROR_INSTANCE = new NavSingletonLambda(0);
    public static final NavSingletonLambda NAV_INSTANCE = new NavSingletonLambda(1);
    public final int kind;

    public NavSingletonLambda(int s) {
        this.kind = s;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.kind) {
            case 0:
                // The arguments are still cast and unboxed, so a wrong type throws
                // ClassCastException before the IllegalStateException is reached.
                ChannelSegment channelSegment = (ChannelSegment) arg1;
                ((Number) arg2).intValue();
                ((Number) arg4).longValue();
                throw new IllegalStateException("unexpected");
            default:
                AnimatedContentScopeRef animatedContentScopeRef = (AnimatedContentScopeRef) arg1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) arg2;
                Composer composer = (Composer) arg3;
                // arg4 is passed as the changed value to traceEventStart.
                int changed = ((Number) arg4).intValue();
                // Start and end are each guarded by isTraceInProgress, so nothing is traced when
                // tracing is off. The body between them is empty.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(127448943, changed, -1, "androidx.navigation.compose.ComposableSingletons$ComposeNavigatorKt.lambda$127448943.<anonymous> (ComposeNavigator.kt:61)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
