/*
 * Duration-based animation that keeps its duration and delay for the getters. It delegates value
 * and velocity sampling to a FloatVectorAnimation, which wraps a FloatTweenSpec built from the
 * same duration, delay and easing.
 */
package unnamed;

import androidx.compose.animation.core.FloatTweenSpec;

public final class TweenSpecAnimation implements DurationBasedAnimation
{
	public final int durationMillis;
	public final int delayMillis;
	public final FloatVectorAnimation wrapped;

	public TweenSpecAnimation(final int durationMillis, final int delayMillis, final EasingFunction easing)
	{
		this.durationMillis = durationMillis;
		this.delayMillis = delayMillis;
		// The wrapper is built once from the same arguments as the final fields, so the getters
		// always agree with the spec used for sampling.
		wrapped = new FloatVectorAnimation(new FloatTweenSpec(durationMillis, delayMillis, easing));
	}

	@Override
	public final int getDelayMillis()
	{
		return delayMillis;
	}

	@Override
	public final int getDurationMillis()
	{
		return durationMillis;
	}

	@Override
	public final AnimationVectorValue getValueFromNanos(final long playTimeNanos, final AnimationVectorValue initialValue, final AnimationVectorValue targetValue, final AnimationVectorValue initialVelocity)
	{
		// Play time is given in nanoseconds, while duration and delay are in milliseconds; for
		// example, a 250 ms duration ends at 250,000,000 ns of play time.
		return wrapped.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
	}

	@Override
	public final AnimationVectorValue getVelocityFromNanos(final long playTimeNanos, final AnimationVectorValue initialValue, final AnimationVectorValue targetValue, final AnimationVectorValue initialVelocity)
	{
		// Velocity is sampled with the same four arguments as the value, from the same wrapped
		// spec.
		return wrapped.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
	}
}
