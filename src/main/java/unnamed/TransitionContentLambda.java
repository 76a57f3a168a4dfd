/*
 * Compose content lambda that takes a Composer and change flags and either runs or skips its body.
 * When it runs, it calls the stored content with a value read from state through the
 * BottomNavigation or NavigationRail transition helper, chosen by selector.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransitionContentLambda extends Lambda implements Function2 {
    // 0: bottom navigation transition, otherwise: navigation rail transition.
    public final int selector;
    public final Function3 content;
    public final StateHolder4 state;

    /**
     * super(2) records an arity of two, matching invoke's composer and flags parameters.
     */
    public TransitionContentLambda(Function3 function3, StateHolder4 stateHolder4, int i) {
        super(2);
        this.selector = i;
        this.content = function3;
        this.state = stateHolder4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) flagsArg).intValue();
                // (i & 3) != 2 is false only when those low bits are 2, e.g. flags 2 or 6, and the
                // composer may then skip the body.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace event is opened and closed only while tracing is in progress.
                        ComposerKt.traceEventStart(-138092754, i, -1, "androidx.compose.material.BottomNavigationTransition.<anonymous> (BottomNavigation.kt:295)");
                    }
                    this.content.invoke(BottomNavigationKt.BottomNavigationTransition_Klgx_Pg$lambda$2(this.state), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still moves the composer past this group, so its slot table stays
                    // aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any selector other than 0 takes the navigation rail path.
            default: {
                Composer composer = (Composer) composerArg;
                int i = ((Number) flagsArg).intValue();
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1688205042, i, -1, "androidx.compose.material.NavigationRailTransition.<anonymous> (NavigationRail.kt:301)");
                    }
                    this.content.invoke(NavigationRailKt.NavigationRailTransition_Klgx_Pg$lambda$2(this.state), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
