package unnamed;

/**
 * State of one entity in a sync: value is its progress, 100 once it is done. IntParamNode is in
 * progress, SemaphoreMarker has failed, SyncStatusSuccess and SyncStatusOffline tell the rest.
 */
public abstract class ParamNode {
    public final int value;

    public ParamNode(int value) {
        this.value = value;
    }
}
