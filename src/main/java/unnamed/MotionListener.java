package unnamed;

/**
 * Adds no members of its own; it only extends ComposeStateHolder.
 */
public interface MotionListener extends ComposeStateHolder {
}
