/*
 * Mutable holder for a single ActivityLauncher reference, kept in state.
 */
package unnamed;

public final class StateHolder3 {
    public ActivityLauncher state;
}
