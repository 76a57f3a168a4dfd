/*
 * A lambda object holding four placeables and their x and y positions. When invoked with a
 * placement scope, it passes all twelve values plus the scope to one of two NavigationItemKt
 * routines, chosen by the variant. Every field is set once in the constructor and only read in
 * invoke. The value returned by invoke is whatever the chosen routine returns.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

// Places four placeables with their coordinates; the variant selects the placement routine.
public final class PlacementBlock2 implements Function1 {
    /**
     * Variant 0 routes to NavigationItemKt.c. Any other value routes to NavigationItemKt.j.
     */
    public final int variant;
    public final Placeable firstPlaceable;
    public final Placeable secondPlaceable;
    public final Placeable thirdPlaceable;
    public final Placeable fourthPlaceable;
    public final int firstX;
    public final int firstY;
    public final int secondX;
    public final int secondY;
    public final int thirdX;
    public final int thirdY;
    public final int fourthX;
    public final int fourthY;

    @Override
    public final Object invoke(Object obj) {
        // Both branches pass the same arguments in the same order: each placeable followed by its
        // x and its y, first to fourth, with the scope last. Only the routine called differs.
        switch (this.variant) {
            case 0:
                Placeable.PlacementScope placeWithLayer = (Placeable.PlacementScope) obj;
                int lastY = this.fourthY;
                return NavigationItemKt.c(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, lastY, placeWithLayer);
            default:
                Placeable.PlacementScope placeWithLayer2 = (Placeable.PlacementScope) obj;
                int endY = this.fourthY;
                return NavigationItemKt.j(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, endY, placeWithLayer2);
        }
    }

    /**
     * Parameters come in placeable, x, y groups with the variant last. The assignments are written
     * in a different order, but each parameter lands in the field of the same name.
     */
    public PlacementBlock2(Placeable firstPlaceable, int firstX, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY, Placeable fourthPlaceable, int fourthX, int fourthY, int variant) {
        this.variant = variant;
        this.fourthX = fourthX;
        this.fourthY = fourthY;
        this.firstPlaceable = firstPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
        this.fourthPlaceable = fourthPlaceable;
    }
}
