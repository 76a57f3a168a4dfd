/*
 * Records the outcome of an initialization in a shared holder. Success sets the ready state to
 * true and stores a fixed true state. Failure stores the shared failed state.
 */
package unnamed;

public final class InitializationCallback extends InitCallbackBase {
    public final DelegatingHolder resultHolder;
    public final ValueWithSetter readyState;

    /**
     * The throwable is ignored, and readyState keeps whatever value it had.
     */
    public final void onFailed(Throwable throwable) {
        this.resultHolder.target = ModifierMaterializer.failedState;
    }

    public final void onInitialized() {
        this.readyState.setValue(Boolean.TRUE);
        this.resultHolder.target = new FixedBooleanState(true);
    }

    public InitializationCallback(ValueWithSetter mutableState, DelegatingHolder callbackTransition) {
        this.readyState = mutableState;
        this.resultHolder = callbackTransition;
    }
}
