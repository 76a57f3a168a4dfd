/*
 * Extends BaseState with a single mutable long value and nothing else.
 */
package unnamed;

public final class TimestampedState extends BaseState {
    public long value;
}
