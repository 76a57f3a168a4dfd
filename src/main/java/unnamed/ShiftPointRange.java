/*
 * Immutable value pairing two step indexes with a float position, with equality and hashing over
 * all three fields.
 */
package unnamed;

/**
 * A range between two step indices together with an interpolation value.
 */
public final class ShiftPointRange{
    public final int fromStepIndex;
    public final int toStepIndex;
    public final float steppedInterpolation;


    /**
     * The float comes first here but is stored last, after the two indexes.
     */
    public ShiftPointRange(float currentPos, int fromIndex, int toIndex) {
        this.fromStepIndex = fromIndex;
        this.toStepIndex = toIndex;
      this.steppedInterpolation = currentPos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShiftPointRange)) {
            return false;
        }
        ShiftPointRange otherRange = (ShiftPointRange) other;
        if (fromStepIndex != otherRange.fromStepIndex) {
            return false;
        }
        if (toStepIndex != otherRange.toStepIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based Float.hashCode, so equal ranges always hash alike.
        return Float.compare(steppedInterpolation, otherRange.steppedInterpolation) == 0;
    }

    @Override
    public String toString() {
        return "ShiftPointRange(fromStepIndex=" + this.fromStepIndex + ", toStepIndex=" + this.toStepIndex +
                ", steppedInterpolation=" + this.steppedInterpolation + ')';
    }

    @Override
    public int hashCode() {
        // For example, (1, 2, 0f) gives 1*961 + 2*31 + 0 = 1023.
        return (((Integer.hashCode(this.fromStepIndex) * 31) + Integer.hashCode(this.toStepIndex))
                * 31) + Float.hashCode(this.steppedInterpolation);
    }

}
