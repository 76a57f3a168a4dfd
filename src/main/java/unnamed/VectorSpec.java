/*
 * Animation spec of size, offset and easing that compares by value and vectorizes into a
 * TweenSpecAnimation carrying the same three values.
 */
package unnamed;

import java.util.Objects;

public final class VectorSpec implements VectorizableSpec {
    public final EasingCurve easing;
    public final int offset;
    public final int size;

    public VectorSpec(int size, EasingCurve easing, int defaultsMask) {
        // Mask bit 1 replaces size with 300 and bit 4 replaces easing with EasingCurves.DEFAULT,
        // and offset is always 0. For example, mask 5 gives size 300 with the default easing, and
        // mask 0 keeps both arguments.
        this((defaultsMask & 1) != 0 ? 300 : size, 0, (defaultsMask & 4) != 0 ? EasingCurves.DEFAULT : easing);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof VectorSpec)) {
            return false;
        }
        VectorSpec otherSpec = (VectorSpec) other;
        return otherSpec.size == this.size && otherSpec.offset == this.offset && Objects.equals(otherSpec.easing, this.easing);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-based combination of size, easing and offset; size 300 and offset 0 give (9300
        // + easing hash) * 31.
        return (((this.size * 31) + this.easing.hashCode()) * 31) + this.offset;
    }

    @Override
    public final VectorizedSpec vectorize(VectorConverter converter) {
        return new TweenSpecAnimation(this.size, this.offset, this.easing);
    }

    public VectorSpec(int size, int offset, EasingCurve easing) {
        this.size = size;
        this.offset = offset;
        this.easing = easing;
    }
}
