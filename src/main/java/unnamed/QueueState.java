package unnamed;

/**
 * Four queue states, whose ordinal() values follow this declaration order.
 */
public enum QueueState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
