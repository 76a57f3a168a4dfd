/*
 * Holds spring parameters (damping ratio, stiffness and an optional visibility threshold) and
 * turns them into a vectorized spring spec for a given converter; equality and hashing cover all
 * three fields.
 */
package unnamed;

import java.util.Objects;

public final class AnimationSpecWrapper implements ComposableLambda2 {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    /**
     * Mask bits pick the defaults: bit 2 set gives stiffness 1500 instead of 200, and bit 4 set
     * drops the threshold to null; damping is always 1. Example: mask 6 yields (1.0, 1500, null).
     */
    public AnimationSpecWrapper(Object vTh, int mask) {
        this(1.0f, (mask & 2) != 0 ? 1500.0f : 200.0f, (mask & 4) != 0 ? null : vTh);
    }

    public AnimationSpecWrapper(float dampingRatio, float stiffness, Object vTh) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = vTh;
    }

    @Override // unnamed.ComposableLambda2
    public final VectorizedAnimationSpec vectorize(VectorConverter converter) {
        AnimationVector typedV;
        Object vTh = this.visibilityThreshold;
        // A null threshold stays null; otherwise it is mapped into the converter's vector form
        // before the spec is built.
        if (vTh == null) {
            typedV = null;
        } else {
            typedV = (AnimationVector) converter.getConvertToVector().invoke(vTh);
        }

        return new VectorizedSpringSpec(this.dampingRatio, this.stiffness, typedV);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationSpecWrapper) {
            AnimationSpecWrapper other = (AnimationSpecWrapper) obj;
            if (other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness && Objects.equals(other.visibilityThreshold, this.visibilityThreshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object vTh = this.visibilityThreshold;
        int code = vTh != null ? vTh.hashCode() : 0;

        // The threshold hash, or 0 when it is null, is multiplied by 31 and combined with the
        // damping ratio, then the stiffness hash is added.
        int base = code * 31;

        return Float.hashCode(this.stiffness) + RetrofitServiceFactory.hashCombine(this.dampingRatio, base, 31);
    }
}
