/*
 * Animation whose value and velocity are computed from elapsed nanoseconds, given an initial
 * value, a target and an initial velocity. Implementations supply the duration and the two
 * time-based functions. getEndVelocity evaluates the velocity at the duration the implementation
 * reports for those same three vectors.
 */
package unnamed;

public interface TimedVelocityInterpolator {
    default AnimationVector getEndVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    long getDurationNanos(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

    AnimationVector getValueFromNanos(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

    AnimationVector getVelocityFromNanos(long j, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3);

    boolean isInfinite();
}
