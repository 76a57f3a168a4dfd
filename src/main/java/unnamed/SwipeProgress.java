/*
 * Holds the two states of a swipe and the fraction between them, as a value with field-wise
 * equals, hashCode and toString.
 */
package unnamed;

import java.util.Objects;

public final class SwipeProgress {
    public final Object from;
    public final Object to;
    public final float fraction;

    public SwipeProgress(Object obj, Object obj2, float f) {
        from = obj;
        to = obj2;
        fraction = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwipeProgress)) {
            return false;
        }
        SwipeProgress swipeProgress = (SwipeProgress) obj;
        // fraction is compared with ==, so two separate instances whose fraction is NaN are never
        // equal.
        return Objects.equals(from, swipeProgress.from) && Objects.equals(to, swipeProgress.to) && this.fraction == swipeProgress.fraction;
    }

    @Override
    public final int hashCode() {
        Object obj = this.from;
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.to;
        // The hash is (fromHash * 31 + toHash) * 31 + Float.hashCode(fraction), where a null state
        // adds 0.
        return Float.hashCode(this.fraction) + ((iHashCode + (obj2 != null ? obj2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SwipeProgress(from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", fraction=");
        // ComposeTraceCheck.finishWithFraction appends the fraction and the closing parenthesis.
        return ComposeTraceCheck.finishWithFraction(sb, this.fraction, ')');
    }
}
