/*
 * A cancellation exception with a fixed message "Anchored drag finished", passing the integer 0 to
 * its superclass.
 */
package unnamed;

public final class AnchoredDragFinished extends SwitchableCancellationException {
    public AnchoredDragFinished() {
        super("Anchored drag finished", 0);
    }
}
