/*
 * A value object pairing an alpha with an animation spec, with equality and hashing over both
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class FadeSpec {
    public final float alpha;

    public final ComposableLambda2 animationSpec;

    public FadeSpec(ComposableLambda2 animationSpec, float f) {
        this.alpha = f;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fadeSpec = (FadeSpec) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, consistent
        // with Float.hashCode.
        if (Float.compare(this.alpha, fadeSpec.alpha) == 0 && Objects.equals(this.animationSpec, fadeSpec.animationSpec)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null spec makes hashCode throw.
        return this.animationSpec.hashCode() + (Float.hashCode(this.alpha) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
