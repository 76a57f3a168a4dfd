package unnamed;

/**
 * Base of the app update states that AppUpdateManager publishes. canDodge tells whether the user
 * may put the update off.
 */
public abstract class UpdateState {
    public final boolean canDodge;
    /**
     * The build flavour the update is offered for. This build is the zpay flavour (App.isZpay),
     * which is not the Google Play one.
     */
    public final boolean isGooglePlay = false;
    public final String flavor = "zpay";

    public UpdateState(boolean canDodge) {
        this.canDodge = canDodge;
    }
}
