/*
 * Interface that extends ComposeStateHolder and adds no members.
 */
package unnamed;

public interface MotionSpec extends ComposeStateHolder {
}
