package unnamed;

/**
 * Sync state of an entity that has been fetched and stored.
 */
public final class SyncStatusSuccess extends ParamNode {
    public SyncStatusSuccess() {
        super(100);
    }
}
