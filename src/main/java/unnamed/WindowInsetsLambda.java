/*
 * Stateless two-argument callback whose classId picks one of three conversions. Case 0 still casts
 * its first argument, so a wrong type throws, then returns the second argument's target value.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class WindowInsetsLambda implements Function2 {
    public final int classId;

    public WindowInsetsLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                StateSaveScope saveScope = (StateSaveScope) p1;
                return ((Collapsible) p2).getTargetValue();
            case 1:
                return WindowInsetsSizeKt.c((WindowInsetsValues) p1, (Density) p2);
            // Any id other than 0 or 1 uses b and id 1 uses c; both take the insets first, then
            // Density.
            default:
                return WindowInsetsSizeKt.b((WindowInsetsValues) p1, (Density) p2);
        }
    }
}
