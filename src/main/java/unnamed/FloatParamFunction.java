/*
 * Captures one float and applies it in one of five ways chosen by kind: drawer anchors, navigation
 * item semantics, padding inspector info, a range test, or a navigation rail float map.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatParamFunction implements Function1 {
    public final int kind;
    public final float value;

    public FloatParamFunction(float f, int kind) {
        this.kind = kind;
        this.value = f;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        float f = this.value;
        switch (i) {
            case 0:
                AnchorsConfig anchors = (AnchorsConfig) obj;
                // Closed is anchored at the captured offset and Open at 0.
                anchors.putAnchor(DrawerState2.Closed, f);
                anchors.putAnchor(DrawerState2.Open, 0.0f);
                return Unit.a;
            case 1:
                return NavigationItemKt.a(f, (SemanticsTarget) obj);
            case 2:
                return PaddingKt.d(f, (InspectorInfo) obj);
            case 3:
                // True only for values strictly between 0 and 1: 0.5 gives true, 0 and 1 are
                // rejected by the list check, and NaN fails both comparisons.
                return Boolean.valueOf(0.0d <= ((double) f) && ((double) f) <= 1.0d && !kotlin.collections.c.contains(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(f)));
            default:
                return WideNavigationRailKt.d(f, (EnumFloatMap) obj);
        }
    }
}
