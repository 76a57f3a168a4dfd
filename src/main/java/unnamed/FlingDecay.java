/*
 * Models exponential decay for flings: velocity is v0·e^(rate·t) with t in seconds, and position
 * is the integral of that velocity. Play time is truncated to whole milliseconds before use. The
 * threshold marks where velocity counts as stopped and so fixes both the duration and the target
 * value.
 */
package unnamed;

public final class FlingDecay implements DecayCurve {
    public float valueThreshold;
    public float decayRate;

    public FlingDecay(int i) {
        switch (i) {
            case 2:
                return;
            default:
                // Argument 2 leaves both fields at zero. Any other value sets the threshold to 0.1
                // and the rate to -4.2 per second.
                this.valueThreshold = Math.max(1.0E-7f, Math.abs(0.1f));
                this.decayRate = Math.max(1.0E-4f, 1.0f) * (-4.2f);
                return;
        }
    }

    @Override
    public final float getVelocityFromNanos(float initialVelocity, long playTimeNanos) {
        float f = this.decayRate;
        return initialVelocity * ((float) Math.exp(playTimeNanos / 1000000 / 1000.0f * f));
    }

    @Override
    public final float getValueFromNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long j = playTimeNanos / 1000000;
        float f = this.decayRate;
        return (initialValue - (initialVelocity / f)) + ((initialVelocity / f) * ((float) Math.exp((f * j) / 1000.0f)));
    }

    @Override
    public final float getAbsVelocityThreshold() {
        return this.valueThreshold;
    }

    @Override
    public final long getDurationNanos(float initialVelocity) {
        // Solves threshold = |v0|·e^(rate·t) for t. For v0 = 1000, ln(0.0001) ≈ -9.21, times 1000
        // and divided by -4.2, gives about 2192 ms, which is returned as 2192000000 ns.
        return ((long) ((((float) Math.log(this.valueThreshold / Math.abs(initialVelocity))) * 1000.0f) / this.decayRate)) * 1000000;
    }

    @Override
    public final float getTargetValue(float initialValue, float initialVelocity) {
        // A velocity already at or below the threshold does not move. Otherwise the position at
        // the stop time is returned: with rate -4.2 and v0 = 1000, about 238.07 of the full v0/4.2
        // ≈ 238.1 units is travelled.
        if (Math.abs(initialVelocity) <= this.valueThreshold) {
            return initialValue;
        }
        double log = Math.log(Math.abs(this.valueThreshold / initialVelocity));
        float f = this.decayRate;
        return (initialVelocity / f) * ((float) Math.exp((f * ((log / f) * 1000.0d)) / 1000.0d)) + (initialValue - (initialVelocity / f));
    }

    public FlingDecay() {
    }
}
