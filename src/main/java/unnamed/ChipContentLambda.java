/*
 * Wraps a composable content function and a packed color so they can run as a two-argument
 * composable callback, with kind selecting one of six bodies. Each body first asks the composer
 * whether to run, and if not, skips to the end of the current group. Kinds 0 to 3 run content with
 * the color provided as the local content color. Every other kind hands color and content to a
 * text-field decoration helper instead. Each body brackets its work with trace start and end
 * events while a trace is in progress.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final int kind;
    public final Function2 content;
    /**
     * Packed color value, boxed into a Color object only where a composition local needs it.
     */
    public final long color;

    public ChipContentLambda(long color, Function2 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int flags;
        Function2 content = this.content;
        long color = this.color;
        switch (this.kind) {
            case 0: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                // The first argument is false only when the low two bits of flags equal 2: flags 2
                // gives false, while 0, 1 and 3 give true. The lowest bit is passed separately.
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Key and label differ per kind, so each body shows up as its own trace
                        // event.
                        ComposerKt.traceEventStart(-237350650, flags, -1, "androidx.compose.material3.leadingContent.<anonymous> (Chip.kt:2216)");
                    }

                    // The boxed color is provided to localContentColor while content runs, so
                    // content reads it as its content color.
                    CompositionLocalKt.CompositionLocalProvider(ContentColors.localContentColor.provides(Color.box_impl(color)), content, composer, ProvidedValue.$stable);
                    // traceEventEnd is reached only while tracing is in progress, which keeps it
                    // paired with the start call above.
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    // When the composer declines, content is not called at all for this pass.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Same as kind 0 except for the trace key and label.
            case 1: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-566924201, flags, -1, "androidx.compose.material3.trailingContent.<anonymous> (Chip.kt:2233)");
                    }
                    CompositionLocalKt.CompositionLocalProvider(ContentColors.localContentColor.provides(Color.box_impl(color)), content, composer, ProvidedValue.$stable);
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Same shape again, with its own trace key and label.
            case 2: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(851124593, flags, -1, "androidx.compose.material3.AnimatedNavigationItem.<anonymous> (NavigationItem.kt:346)");
                    }
                    CompositionLocalKt.CompositionLocalProvider(ContentColors.localContentColor.provides(Color.box_impl(color)), content, composer, ProvidedValue.$stable);
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Same shape as kinds 0 to 2, differing only in trace key and label.
            case 3: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1119868672, flags, -1, "androidx.compose.material3.NavigationItem.<anonymous> (NavigationItem.kt:248)");
                    }

                    CompositionLocalKt.CompositionLocalProvider(ContentColors.localContentColor.provides(Color.box_impl(color)), content, composer, ProvidedValue.$stable);
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Here color and content go to the decoration helper with a zero flags argument, not
            // through a composition local.
            case 4: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1736293487, flags, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:205)");
                    }
                    TextFieldImplKt._access$Decoration_Iv8Zu3U(color, content, composer, 0);
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Catches every kind other than 0 to 4 and repeats kind 4's body under a different
            // trace key.
            default: {
                GroupComposer composer = (GroupComposer) value;
                flags = ((Number) changed).intValue();
                if (composer.shouldExecute((flags & 3) != 2 ? true : false, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1334518521, flags, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:211)");
                    }
                    TextFieldImplKt._access$Decoration_Iv8Zu3U(color, content, composer, 0);
                    if (!ComposerKt.isTraceInProgress()) break;
                    ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every path returns Unit, so callers get no value back.
        return Unit.INSTANCE;
    }
}
