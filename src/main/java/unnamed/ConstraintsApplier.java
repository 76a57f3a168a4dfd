/*
 * Applies the constraints of one layout reference to a constraint State. It keeps its own
 * FragmentLockBinding, created once and reused by every applyTo call.
 */
package unnamed;

import androidx.constraintlayout.compose.State;

import java.util.List;

public final class ConstraintsApplier implements StateApplier {
    public final Owner2 layoutRef;
    public final FragmentLockBinding state;

    public ConstraintsApplier(Owner2 layoutRef) {
        this.layoutRef = layoutRef;
        this.state = new FragmentLockBinding();
    }

    @Override
    public final boolean equals(Object other) {
        Class cls;
        if (this == other) {
            return true;
        }
        if (other != null) {
            cls = other.getClass();
        } else {
            cls = null;
        }
        if (!ConstraintsApplier.class.equals(cls)) {
            return false;
        }
        if (!this.layoutRef.equals(((ConstraintsApplier) other).layoutRef)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.layoutRef.hashCode();
    }

    @Override
    public final void applyTo(State constraintState, List measurables) {
        ConstraintHelpers.applyConstraints(this.layoutRef, constraintState, this.state);
    }
}
