/*
 * Holds one ConstraintLayoutScope reference in a final field.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

public final class ScopeHolder {

    public final ConstraintLayoutScope scope;

    public ScopeHolder(ConstraintLayoutScope scope) {
        this.scope = scope;
    }
}
