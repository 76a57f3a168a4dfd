/*
 * Base type for state listeners: a label plus start, stop and update hooks.
 */
package unnamed;

public abstract class StateCallbacks {
    public abstract String getLabel();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onUpdate(StateUpdate update);
}
