package unnamed;

/**
 * Shared instances for the false and true states.
 */
public final class SwitchState extends BooleanState {

    public static final SwitchState OFF = new SwitchState(false);
    public static final SwitchState ON = new SwitchState(true);

    /**
     * The constructor stays public, so instances other than OFF and ON can be created.
     */
    public SwitchState(boolean isOn) {
        super(isOn);
    }
}
