/*
 * Placement callback that holds placeables, offsets, positions and a measure scope captured from a
 * measure pass. invoke casts its argument to Placeable.PlacementScope and forwards every captured
 * value, plus that scope, to a Compose Material3 placement function. variant picks the target: 0
 * calls NavigationBarKt.d and any other value calls NavigationRailKt.c. All fields are final, so
 * one instance always places the same measured layout.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    public final int variant;
    public final Placeable firstPlaceable;
    public final boolean flag;
    public final float firstFraction;
    public final Placeable secondPlaceable;
    public final int secondPosition;
    public final float secondOffset;
    public final float thirdOffset;
    public final Placeable thirdPlaceable;
    public final int thirdPosition;
    public final float fourthOffset;
    public final Placeable fourthPlaceable;
    public final int fourthPosition;

    public final float fifthOffset;
    public final int lastPosition;
    public final MeasureScope measureScope;

    /**
     * The parameter names do not describe the fields; the assignments below are the real mapping.
     * The last parameter becomes variant, the next-to-last becomes measureScope, and i becomes
     * lastPosition.
     */
    public PlacementLambda3(Placeable firstPlaceable, boolean b, float minIntrinsicWidth, Placeable maxIntrinsicHeight, int contentScale, float intermediateConstraints, float placeable, Placeable placeable2, int placeable3, float intrinsicWidth2, Placeable
            measureScope, int contentScale2, float weight2,  int i, MeasureScope maxIntrinsicWidth, int intermediateConstraints2) {
        this.variant = intermediateConstraints2;
        this.firstPlaceable = firstPlaceable;
        this.flag = b;
        this.firstFraction = minIntrinsicWidth;
        this.secondPlaceable = maxIntrinsicHeight;
        this.secondPosition = contentScale;
        this.secondOffset = intermediateConstraints;
        this.thirdOffset = placeable;
        this.thirdPlaceable = placeable2;
        this.thirdPosition = placeable3;
        this.fourthOffset = intrinsicWidth2;
        this.fourthPlaceable = measureScope;
        this.fourthPosition = contentScale2;
        this.fifthOffset = weight2;
        this.lastPosition = i;
        this.measureScope = maxIntrinsicWidth;
    }

    /**
     * The argument must be a Placeable.PlacementScope, or the cast throws ClassCastException. Both
     * branches pass the same fields in the same order and differ only in the function they call.
     */
    public Object invoke(Object scope) {
        switch (this.variant) {
            case 0:
                MeasureScope measureScope = this.measureScope;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return NavigationBarKt.d(firstPlaceable, flag, firstFraction,
                        secondPlaceable, secondPosition, secondOffset,
                        thirdOffset, thirdPlaceable,
                        thirdPosition, fourthOffset, fourthPlaceable, fourthPosition, fifthOffset, lastPosition, measureScope, placementScope);
            // Any variant other than 0, not only 1, reaches the navigation rail.
            default:
                MeasureScope measureScope2 = this.measureScope;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) scope;
                return NavigationRailKt.c(firstPlaceable, flag, firstFraction, secondPlaceable, secondPosition, secondOffset, thirdOffset, thirdPlaceable, thirdPosition, fourthOffset, fourthPlaceable, fourthPosition, fifthOffset, lastPosition, measureScope2, placementScope2);
        }
    }
}
