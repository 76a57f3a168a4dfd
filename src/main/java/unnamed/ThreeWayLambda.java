/*
 * One-argument function that forwards to one of three Material 3 helpers according to caseId,
 * passing the stored boolean and target first. Cases 0 and 1 treat the target as a Function0 and
 * the argument as a SemanticsTarget, for the navigation bar and navigation rail helpers. Any other
 * case treats the target as a SliderState and the argument as a FieldSetter.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThreeWayLambda implements Function1 {
    public final int caseId;
    public final boolean animate;
    public final Object target;

    public ThreeWayLambda(boolean z, Object obj, int i) {
        this.caseId = i;
        this.animate = z;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Function0 function0 = (Function0) this.target;
                return NavigationBarKt.e(this.animate, function0, (SemanticsTarget) obj);
            case 1:
                Function0 function02 = (Function0) this.target;
                return NavigationRailKt.b(this.animate, function02, (SemanticsTarget) obj);
            default:
                SliderState sliderState = (SliderState) this.target;
                return SliderKt.b(this.animate, sliderState, (FieldSetter) obj);
        }
    }
}
