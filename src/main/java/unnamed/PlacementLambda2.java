/*
 * Wraps a placement step as a one-argument function: given a placement scope, it asks the measurer
 * to lay out the captured placeables with the captured placement map, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 extends Lambda implements Function1 {
    public final Measurer2 measurer;
    public final List placeables;
    public final LinkedHashMap placements;

    public PlacementLambda2(Measurer2 measurer, List list, LinkedHashMap linkedHashMap) {
        // Arity 1 matches the single placement-scope argument that invoke casts.
        super(1);
        this.measurer = measurer;
        this.placeables = list;
        this.placements = linkedHashMap;
    }

    @Override
    public final Object invoke(Object object) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) object;
        measurer.performLayout(placementScope, this.placeables, this.placements);
        return Unit.INSTANCE;
    }
}
