package unnamed;

/**
 * Sync state of an entity that could not be fetched because there is no connection.
 */
public final class SyncStatusOffline extends ParamNode {
    public SyncStatusOffline() {
        super(0);
    }
}
