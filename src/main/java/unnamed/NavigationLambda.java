/*
 * Three-argument callback that forwards a destination model, a Composer and a change mask to one
 * of two shared-partner navigation screens, together with the model and state list captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigationKt;

public final class NavigationLambda implements Function3 {

    public final int variant;

    public final SerializableModel model;

    public final SnapshotStateList stateList;

    public NavigationLambda(SerializableModel serializableModel, SnapshotStateList snapshotStateList, int i) {
        this.variant = i;
        this.model = serializableModel;
        this.stateList = snapshotStateList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 selects showLiveBills; any other value, not just 1, selects
        // showPartnerDetails. The third argument must be an Integer or the cast fails.
        switch (this.variant) {
            case 0:
                return SharedPartnerNavigationKt.showLiveBills(this.model, this.stateList, (SerializableModel) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SharedPartnerNavigationKt.showPartnerDetails(this.model, this.stateList, (SerializableModel) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
