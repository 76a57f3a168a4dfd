/*
 * Composable slot function for a two-row top app bar: invoke receives a Composer and an int of
 * flags, and variant picks which content call to make. Variants 0 and 1 call content with true and
 * false. Variant 2 and any other variant do the same with true and false, but inside a replace
 * group whose key depends on whether content is null, so a null content is allowed there. Every
 * branch skips to the group end when shouldExecute says no, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * @noinspection NullableProblems
 */
public final class TwoRowsAppBarSlot implements Function2 {

    public final Function3 content;
    public final int variant;

    /**
     * @noinspection NullableProblems
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) o;
                int num = ((Number) o1).intValue();
                // (num & 3) != 2 is the first argument to shouldExecute and num & 1 the second;
                // e.g. num 2 gives false and 0.
                if (composer.shouldExecute((num & 3) != 2, num & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace markers bracket the content only while tracing is on; the key and
                        // label identify this lambda in the trace.
                        ComposerKt.traceEventStart(-1674885936, num, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:964)");
                    }

                    final Function3 function3 = this.content;
                    // Variants 0 and 1 call content without a null check, so they need a non-null
                    // content; 6 is passed through as the third argument in every branch.
                    function3.invoke(true, composer, 6);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is skipped, skipToGroupEnd moves past the content this group
                    // recorded earlier.
                    composer.skipToGroupEnd();
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                int num = ((Number) o1).intValue();

                if (composer.shouldExecute((num & 3) != 2, num & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1295408045, num, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:968)");
                    }

                    final Function3 function3 = this.content;
                    function3.invoke(false, composer, 6);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                Composer composer = (Composer) o;
                int num = ((Number) o1).intValue();
                if (composer.shouldExecute((num & 3) != 2, num & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1843948267, num, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:970)");
                    }

                    final Function3 function3 = this.content;
                    if (function3 == null) {
                        // Separate keys for the null and non-null paths keep the two group shapes
                        // apart, and endReplaceGroup below closes whichever one was started.
                        composer.startReplaceGroup(431118634);
                    } else {
                        composer.startReplaceGroup(-1787208265);
                        Boolean bool = true;
                        function3.invoke(bool, composer, 6);
                    }

                    composer.endReplaceGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }

        // Any variant other than 0, 1 or 2 falls through to here and calls content with false.
        Composer composer = (Composer) o;
        int num = ((Number) o1).intValue();
        if (composer.shouldExecute((num & 3) != 2, num & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1902478807, num, -1, "androidx.compose.material3.TwoRowsTopAppBar.<anonymous> (AppBar.kt:972)");
            }

            final Function3 function3 = this.content;
            if (function3 == null) {
                composer.startReplaceGroup(-357689013);
            } else {
                composer.startReplaceGroup(1373934966);
                Boolean bool = false;
                function3.invoke(bool, composer, 6);
            }

            composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public TwoRowsAppBarSlot(Function3 function, int variant) {
        this.variant = variant;
        this.content = function;
    }
}
