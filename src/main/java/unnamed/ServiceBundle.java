/*
 * Immutable holder for three collaborators passed around together; the constructor stores each
 * argument in its field without checks.
 */
package unnamed;

public final class ServiceBundle {

    public final ClipDataHolder inputs;
    public final Navigator2 outputs;
    public final EventSource events;

    public ServiceBundle(ClipDataHolder interactor, Navigator2 dispatcher, EventSource handlersRegistry) {
        this.inputs = interactor;
        this.outputs = dispatcher;
        this.events = handlersRegistry;
    }
}
