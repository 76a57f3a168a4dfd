/*
 * Runs one of several three-argument composable bodies, chosen by mode: 0, 1 and 2 select fixed
 * bodies, and any other value selects the last one. Every body casts the second argument to a
 * Composer and the third to its changed-flags int. While tracing is on, it brackets the content
 * call with trace start and end events, and it invokes the stored two-argument content with that
 * composer and 0. Mode 1 and the default first ask the composer whether to execute and otherwise
 * skip the group, while modes 0 and 2 always run. The first argument is only cast, never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda32 implements Function3 {
    public final Function2 content;
    public final int mode;

    public ComposableLambda32(int mode, Function2 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                Void nothing = (Void) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-703201834, intValue, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:39)");
                }
                // The boolean from invokeAndCheckTrace decides whether traceEventEnd runs to close
                // the event opened above.
                if (ComposableInvoker.invokeAndCheckTrace(this.content, composer, 0)) {
                    ComposerKt.traceEventEnd();
                }
                break;
            case 1:
                TextFieldScope textFieldScope = (TextFieldScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // (flags & 17) != 16 is false only when bit 4 is set and bit 0 is clear. Flags 16
                // yields 16, so the composer may skip; flags 17 yields 17 and also passes 1 as the
                // force bit.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1459717586, intValue2, -1, "androidx.compose.material3.OutlinedTextFieldDefaults.DecorationBox.<anonymous>.<anonymous> (TextFieldDefaults.kt:1182)");
                    }
                    if (ComposableInvoker.invokeAndCheckTrace(this.content, composer2, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the group's previous output in place instead of re-running
                    // the content.
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2059591811, intValue3, -1, "androidx.compose.material3.SegmentedButtonDefaults.Icon.<anonymous> (SegmentedButton.kt:649)");
                }
                if (ComposableInvoker.invokeAndCheckTrace(this.content, composer3, 0)) {
                    ComposerKt.traceEventEnd();
                }
                break;
            // Reached for every mode other than 0, 1 and 2, with the same skip logic as mode 1.
            default:
                TextFieldScope textFieldScope2 = (TextFieldScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1110058497, intValue4, -1, "androidx.compose.material3.TextFieldDefaults.DecorationBox.<anonymous>.<anonymous> (TextFieldDefaults.kt:415)");
                    }
                    if (ComposableInvoker.invokeAndCheckTrace(this.content, composer4, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
