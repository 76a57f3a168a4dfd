/*
 * Composable body that draws the filled drop-down arrow icon for an exposed dropdown menu, with a
 * modifier value that depends on whether the menu is expanded.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.IconKt;
import androidx.compose.material.internal.Icons$Filled;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExposedDropdownTrailingIcon
    extends Lambda
    implements Function2 {
    public final boolean expanded;

    public ExposedDropdownTrailingIcon(boolean z) {
        super(2);
        this.expanded = z;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body runs only when the change bits in i do not mark the call as skippable;
        // otherwise the composer skips to the group end and the earlier output stays.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(726122713, i, -1, "androidx.compose.material.ExposedDropdownMenuDefaults.TrailingIcon.<anonymous> (ExposedDropdownMenu.kt:241)");
            }
            ImageVector arrowDropDown = Icons$Filled.INSTANCE.getArrowDropDown$material_release();
            int i2;
            // Expanded gives 180 and collapsed gives 360; the value is passed as a float to build
            // the icon modifier.
            if (this.expanded) {
                i2 = 180;
            } else {
                i2 = 360;
            }
            IconKt.Icon_ww6aTOc_3(arrowDropDown, "Trailing icon for exposed dropdown menu", CoreUtils.withPaddingAlpha(ModifierCompanion.INSTANCE, (float) i2), 0, composer, 48, 8);
            // Trace start and end are each emitted only while tracing is in progress, so within
            // one call they pair up.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
