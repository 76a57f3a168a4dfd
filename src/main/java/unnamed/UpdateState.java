package unnamed;

/**
 * Base of the app update states that AppUpdateManager publishes. canDodge tells whether the user
 * may put the update off.
 */
public abstract class UpdateState {
    public final boolean canDodge;

    public UpdateState(boolean canDodge) {
        this.canDodge = canDodge;
    }
}
