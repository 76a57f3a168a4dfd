/*
 * Enumerates four decision outcomes, from ALLOW through BLOCK_ALL.
 */
package unnamed;

public enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL
}
