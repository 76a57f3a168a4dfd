/*
 * Runnable that settles a FutureCompleter: kind 0 fails it with a snapshot-not-ready exception,
 * and any other kind completes it with null.
 */
package unnamed;

public final class SnapshotCallbackTask implements Runnable {
    public final int kind;
    public final FutureCompleter callback;

    public SnapshotCallbackTask(int kind,  FutureCompleter callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Each run settles the completer once, with no check of whether it was already settled.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                 this.callback.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                break;
            default:
                 this.callback.set(null);
        }

    }
}
