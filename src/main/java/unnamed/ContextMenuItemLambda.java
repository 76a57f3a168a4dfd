/*
 * Composable lambda body that unpacks eight untyped arguments and builds change flags for its six
 * inputs. It then either calls ContextMenuUiKt.ContextMenuItem with reordered arguments or skips
 * the group. Trace events bracket the call only while tracing is in progress.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContextMenuItemLambda implements EightArgFunction {
    @Override
    public final Object invoke(Object modifier, Object label, Object enabled, Object colors, Object leadingIcon, Object onClick, Object composer, Object changed) {
        int dirty;
        Modifier modifier2 = (Modifier) modifier;
        String labelStr = (String) label;
        boolean enabledBool = (Boolean) enabled;
        MenuColors colorsVal = (MenuColors) colors;
        Function3 leadingIconFn = (Function3) leadingIcon;
        Function0 clickFn = (Function0) onClick;
        Composer comp = (Composer) composer;
        int changedInt = (Integer) changed;
        int flags = changedInt;
        // Each input owns a three-bit slot above bit 0; when the caller left a slot's low two bits
        // clear, the composer is asked and 4 (changed) or 2 (same) is shifted into that slot, e.g.
        // 32 or 16 for the label.
        if ((flags & 6) == 0) {
            dirty = (comp.changed(modifier2) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= comp.changed(labelStr) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= comp.changed(enabledBool) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= comp.changed(colorsVal) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            dirty |= comp.changedInstance(leadingIconFn) ? 16384 : 8192;
        }
        if ((flags & 196608) == 0) {
            dirty |= comp.changedInstance(clickFn) ? 131072 : 65536;
        }
        // Runs unless every compared slot reads same and bit 0, the force bit passed as the second
        // argument, is clear.
        if (comp.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1571120048, dirty, -1, "androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt.lambda$-1571120048.<anonymous> (ContextMenuUi.kt:136)");
            }
            // The callee takes the label first and the modifier fourth, so the label, enabled and
            // colors slots shift down by 3, the modifier slot moves up by 9 to bits 10 to 12, and
            // the last two slots stay where they are.
            ContextMenuUiKt.ContextMenuItem(labelStr, enabledBool, colorsVal, modifier2, leadingIconFn, clickFn, comp, (dirty >> 3 & 1022) | (dirty << 9 & 7168) | (57344 & dirty) | (458752 & dirty), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
