/*
 * Holds the mutable state of one running animation: a start vector, the initial velocity, the
 * current value, the spec and its durations, the elapsed nanoseconds and a completion flag.
 * toString prints every field on one line.
 */
package unnamed;

public final class AnimationState2 {

    public final ScalarVector start = new ScalarVector(0.0f);
    public ScalarVector initialVelocity;
    public float value;
    public AnimationSpecRef animationSpec;
    public long durationNanos;
    public long animationSpecDuration;
    public long progressNanos;
    public boolean isComplete;

    @Override
    public final String toString() {
        return "progress nanos: " + this.progressNanos + ", animationSpec: " + this.animationSpec + ", isComplete: " + this.isComplete + ", value: " + this.value + ", start: " + this.start + ", initialVelocity: " + this.initialVelocity + ", durationNanos: " + this.durationNanos + ", animationSpecDuration: " + this.animationSpecDuration;
    }
}
