/*
 * Packs several Compose content wrappers into one two-argument lambda. invoke receives a composer
 * and a changed-flags int, and variant chooses which text style, content alpha or provider goes
 * around the stored content lambda before it is composed. Most variants skip the work when the
 * flags and the composer allow it, keeping the earlier output through skipToGroupEnd, and they
 * open a trace section only while tracing is on. Variants 1 and 3 don't compose the content
 * directly; they set an alpha and nest a remembered instance of variant 0 or 2, which then applies
 * the text style.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvidedContentLambda extends Lambda implements Function2 {
    /**
     * Values 0 to 9 have their own branches in invoke; any other value takes the default branch
     * with the button style.
     */
    public final int variant;
    /**
     * Composable content to wrap; it is passed unchanged to nested instances and to the providers.
     */
    public final Function2 content;

    // Always builds variant 8; the index argument is not used.
    public ProvidedContentLambda(int i, Function2 function2) {
        super(2);
        this.variant = 8;
        this.content = function2;
    }

    /**
     * The variant comes from i; invoke builds its nested instances through this constructor.
     */
    public ProvidedContentLambda(Function2 function2, int i, byte b) {
        super(2);
        this.variant = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.content;
        switch (this.variant) {
            case 0:
                ComposerHandle composer2 = (ComposerHandle) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Runs the body when the low two flag bits are not 2, or when the composer doesn't
                // skip; case 6 writes this test out as (flags & 3) != 2 || !getSkipping(). For
                // flags 3 the first argument is true and the body runs; for flags 2 it is false,
                // and the composer may take skipToGroupEnd and keep its earlier output. The same
                // check guards every variant except 6, which writes it out, and 8, which has none.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Start and end are both gated on isTraceInProgress, so trace sections are
                    // opened and closed only while tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(770166432, intValue2, -1, "androidx.compose.material.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:216)");
                    }
                    // Composes the content under the theme's subtitle1 style; this is the inner
                    // half of variant 1.
                    TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer2, 6).subtitle1, function2, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerHandle composer = (ComposerHandle) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(620104160, intValue, -1, "androidx.compose.material.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:215)");
                    }
                    // Provides high content alpha, then composes a remembered variant 0 wrapper;
                    // its key 770166432 is the same number that variant 0 passes to
                    // traceEventStart.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaLocal.LocalDefault.provides(Float.valueOf(ContentAlpha.INSTANCE.getHigh(composer, 6))), ComposableLambdaKt.rememberComposableLambda(770166432, true, new ProvidedContentLambda(function2, 0, (byte) 0), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposerHandle composer4 = (ComposerHandle) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2115920639, intValue4, -1, "androidx.compose.material.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:227)");
                    }
                    // Inner half of variant 3: composes the content under the body2 style.
                    TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer4, 6).body2, function2, composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposerHandle composer3 = (ComposerHandle) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1965858367, intValue3, -1, "androidx.compose.material.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:224)");
                    }
                    // Same shape as variant 1, but with medium alpha and a nested variant 2, keyed
                    // by the number that variant 2 traces with.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaLocal.LocalDefault.provides(Float.valueOf(ContentAlpha.INSTANCE.getMedium(composer3, 6))), ComposableLambdaKt.rememberComposableLambda(2115920639, true, new ProvidedContentLambda(function2, 2, (byte) 0), composer3, 54), composer3, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerHandle composer5 = (ComposerHandle) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1654084516, intValue5, -1, "androidx.compose.material.TopAppBar.<anonymous>.<anonymous>.<anonymous> (AppBar.kt:116)");
                    }
                    // Only high alpha is provided here; the content is composed directly, without
                    // a text style or a nested lambda.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaLocal.LocalDefault.provides(Float.valueOf(ContentAlpha.INSTANCE.getHigh(composer5, 6))), function2, composer5, ProvidedValue.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerHandle composer6 = (ComposerHandle) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1343298261, intValue6, -1, "androidx.compose.material.BottomNavigationItem.<anonymous>.<anonymous> (BottomNavigation.kt:215)");
                    }
                    // The caption style is copied with centered text alignment passed in; variant
                    // 9 applies the same style.
                    TextKt.ProvideTextStyle(ContentTextStyle.copy(MaterialTheme.INSTANCE.getTypography(composer6, 6).caption, 0L, 0L, null, null, 0L, TextAlignHolder.Companion.getCenter_e0LSkKk(), 0, 0L, null, null, 16744447), function2, composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerHandle composer7 = (ComposerHandle) obj;
                int intValue7 = ((Number) obj2).intValue();
                // Written out instead of going through shouldExecute: the body runs when the low
                // two bits differ from 2 or when the composer is not skipping.
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1131308473, intValue7, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous>.<anonymous> (ConstraintLayout.kt:841)");
                    }
                    // The boolean that comes back decides whether the trace section is closed
                    // here, so traceEventEnd depends on that result and not on a second
                    // isTraceInProgress check.
                    if (HashUtil.invokeAndCheckTrace(function2, composer7, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerHandle composer8 = (ComposerHandle) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(181426554, intValue8, -1, "androidx.compose.material.MaterialTheme.<anonymous>.<anonymous> (MaterialTheme.kt:81)");
                    }
                    // Variants 7 and 8 both compose through provideContent; here it happens only
                    // after the skip check passes.
                    Exceptions.provideContent(function2, composer8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerHandle composer9 = (ComposerHandle) obj;
                ((Number) obj2).intValue();
                // No skip check and no trace section: the content goes to provideContent on every
                // call, with flags built by updateChangedFlags(1) in place of the incoming ones;
                // the first constructor produces this variant.
                Exceptions.provideContent(function2, composer9, ComposeUpdateFlags.updateChangedFlags(1));
                return unit;
            case 9:
                ComposerHandle composer10 = (ComposerHandle) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer10.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-180398615, intValue9, -1, "androidx.compose.material.NavigationRailItem.<anonymous>.<anonymous> (NavigationRail.kt:218)");
                    }
                    // Same centered caption as variant 5.
                    TextKt.ProvideTextStyle(ContentTextStyle.copy(MaterialTheme.INSTANCE.getTypography(composer10, 6).caption, 0L, 0L, null, null, 0L, TextAlignHolder.Companion.getCenter_e0LSkKk(), 0, 0L, null, null, 16744447), function2, composer10, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            default:
                ComposerHandle composer11 = (ComposerHandle) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer11.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1729014781, intValue10, -1, "androidx.compose.material.Tab.<anonymous>.<anonymous> (Tab.kt:102)");
                    }
                    // Reached by every variant outside 0 to 9, negative values included; uses a
                    // centered copy of the button style.
                    TextKt.ProvideTextStyle(ContentTextStyle.copy(MaterialTheme.INSTANCE.getTypography(composer11, 6).button, 0L, 0L, null, null, 0L, TextAlignHolder.Companion.getCenter_e0LSkKk(), 0, 0L, null, null, 16744447), function2, composer11, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
        }
    }
}
