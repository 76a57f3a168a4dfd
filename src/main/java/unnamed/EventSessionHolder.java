package unnamed;

public final class EventSessionHolder implements SessionListener {
    public final eo1 session;

    public EventSessionHolder(eo1 cameraStateMachine) {
        this.session = cameraStateMachine;
    }
}
