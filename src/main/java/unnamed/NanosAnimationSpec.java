/*
 * Contract for an animation driven by play time in nanoseconds. It gives value, velocity,
 * duration, target value and type converter.
 */
package unnamed;

public interface NanosAnimationSpec {
   boolean isInfinite();

   Object getValueFromNanos(long playTimeNanos);

   VelocityVector getVelocityVectorFromNanos(long playTimeNanos);

   long getDurationNanos();

   Object getTargetValue();

   VectorConverter getTypeConverter();

   default boolean isFinishedFromNanos(long playTimeNanos) {
      // The animation is finished once play time reaches the duration: with a duration of
      // 300000000 ns, a play time of 300000000 already counts as done. isInfinite is not
      // consulted.
      return playTimeNanos >= this.getDurationNanos();
   }
}
