/*
 * Predicate over session configs, with a shared default implementation in DEFAULT.
 */
package unnamed;

public interface SupportChecker {
    MultiRoleAdapter DEFAULT = new MultiRoleAdapter(6);

    boolean isSupported(SessionConfig2 config);
}
