/*
 * Read-only view of a visibility animation: whether the content shows and whether a transition is
 * running.
 */
package unnamed;

public interface AnimatedVisibilityState {
    boolean isAnimating();
    boolean isVisible();
}
