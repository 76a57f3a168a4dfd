/*
 * Four enum constants; values() returns them in declared order, ordinals 0 to 3.
 */
package unnamed;

public enum EnqueuePolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
