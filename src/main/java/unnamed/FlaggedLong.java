/*
 * Immutable DragResult variant holding a long value plus an enabled flag.
 */
package unnamed;

public final class FlaggedLong extends DragResult {
    public final boolean enabled;
    public final long value;

    public FlaggedLong(long j, boolean z) {
        this.value = j;
        this.enabled = z;
    }
}
