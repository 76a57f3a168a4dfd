/*
 * Fits many unrelated one-argument callbacks into a single Function1 class, with the branch chosen
 * by a selector fixed at construction. On each call, invoke casts its argument to the type that
 * branch expects, calls the delegate and returns its result. Selectors 0 to 2 go to unit-section
 * handlers and 3 to 20 to vector converter functions. Selectors 21 to 25 go to view-info helpers,
 * 26 to a navigation entry decorator, and 27 and 28 to placement-scope blocks. Any other value
 * goes to a window-insets function.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecoratorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.unitsheet.UnitSectionKt;

public final class ArgumentMapper implements Function1 {
    // Chooses which single-argument function invoke() delegates to.
    public final int selector;

    /**
     * Any int is accepted here; a value outside 0 to 28 is not rejected but reaches the default
     * branch of invoke.
     */
    public ArgumentMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object p0) {

        // An argument of the wrong type for the selector fails with ClassCastException at the
        // cast, before any delegate runs.
        switch (this.selector) {
            case 0:
                return UnitSectionKt.ignoreUnitTextChange((String) p0);
            case 1:
                return UnitSectionKt.ignoreDashedFlag((Boolean) p0);
            case 2:
                return UnitSectionKt.ignoreDashedTextValue((String) p0);
            case 3:
                return VectorConvertersKt.e((Float) p0);
            case 4:
                return VectorConvertersKt.l((Integer) p0);
            case 5:
                return VectorConvertersKt.f((Vector1D) p0);
            case 6:
                return VectorConvertersKt.b((Dp) p0);
            case 7:
                return VectorConvertersKt.d((Vector1D) p0);
            case 8:
                return VectorConvertersKt.g((DpOffset) p0);
            case 9:
                return VectorConvertersKt.i((Vector2D) p0);
            case 10:
                return VectorConvertersKt.c((Size) p0);
            case 11:
                return VectorConvertersKt.o((Vector2D) p0);
            case 12:
                return VectorConvertersKt.p((Offset) p0);
            case 13:
                return VectorConvertersKt.n((Vector2D) p0);
            case 14:
                return VectorConvertersKt.k((IntOffset) p0);
            case 15:
                return VectorConvertersKt.m((Vector2D) p0);
            case 16:
                return VectorConvertersKt.a((IntSize) p0);
            case 17:
                return VectorConvertersKt.h((Vector2D) p0);
            case 18:
                return VectorConvertersKt.r((Rect) p0);
            case 19:
                return VectorConvertersKt.q((Vector4D) p0);
            case 20:
                return VectorConvertersKt.j((Vector1D) p0);
            case 21:
                return ViewInfoUtil_androidKt.c((ViewInfo) p0);
            case 22:
                return ViewInfoUtil_androidKt.d((ViewInfo) p0);
            case 23:
                return ViewInfoUtil_androidKt.b((ViewInfo) p0);
            case 24:
                return ViewInfoUtil_androidKt.e((ViewInfo) p0);
            case 25:
                return ViewInfoUtil_androidKt.a((ViewInfo) p0);
            case 26:
                return ViewModelStoreNavEntryDecoratorKt.c((CreationExtrasBase) p0);
            case 27:
                // This branch only casts the placement scope and places nothing, returning Unit so
                // the caller sees a finished block.
                Placeable.PlacementScope $this$placeRelative = (Placeable.PlacementScope) p0;
                return Unit.INSTANCE;
            case 28:
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope) p0);
            default:
                // Reached for selector 29 and for every unlisted value, including negative ones.
                return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) p0);
        }
    }
}
