package unnamed;

/**
 * Two instances are equal exactly when canDodge matches. hashCode and toString also depend only on
 * that flag.
 */
public final class InitializingState extends UpdateState {
    public final boolean canDodge;

    public InitializingState(boolean canDodge) {
        super(canDodge);
        this.canDodge = canDodge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializingState)) {
            return false;
        }
        InitializingState that = (InitializingState)obj;
        return this.canDodge == that.canDodge;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canDodge);
    }

    @Override
    public final String toString() {
        return "INITIALIZING(canDodge=" + this.canDodge + ')';
    }
}
