/*
 * Four task states: cleared, running, succeeded and failed, with no added behaviour.
 */
package unnamed;

public enum TaskState {
    CLEARED,
    RUNNING,
    SUCCEEDED,
    FAILED
}
