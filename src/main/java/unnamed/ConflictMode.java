/*
 * Three choices of outcomes to keep: only conflicts, only successes, or both.
 */
package unnamed;

public enum ConflictMode {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH
}
