/*
 * Wraps one of two static MultiProcessCoordinator calls as a Kotlin Function0, and caseIndex
 * decides which call invoke makes on the stored coordinator.
 */
package unnamed;

import androidx.datastore.core.MultiProcessCoordinator;

import kotlin.jvm.functions.Function0;

public final class CoordinatorInvoker implements Function0 {
    public final int caseIndex;
    public final MultiProcessCoordinator coordinator;

    public CoordinatorInvoker(MultiProcessCoordinator multiProcessCoordinator, int i) {
        this.caseIndex = i;
        this.coordinator = multiProcessCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return MultiProcessCoordinator.a(this.coordinator);
            // Every caseIndex other than 0 takes this branch, negative values included.
            default:
                return MultiProcessCoordinator.b(this.coordinator);
        }
    }
}
