/*
 * Contract with one query that reports whether the owner scope is valid.
 */
package unnamed;

public interface OwnerScopeCheck {
    boolean isValidOwnerScope();
}
