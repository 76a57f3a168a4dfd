/*
 * Value pair of an animation key and a three-argument transition function, compared and hashed on
 * both fields.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function3;

public final class FadeInFadeOutItem {
    public final Object key;
    public final Function3 transition;

    /**
     * The key is stored as a plain Object, and equals and hashCode allow it to be null.
     */
    public FadeInFadeOutItem(AnimationKey key, TransitionLambda transition) {
        super();
        this.key = key;
        this.transition = transition;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FadeInFadeOutItem)) {
            return false;
        } else {
            FadeInFadeOutItem item = (FadeInFadeOutItem)other;
            if (!Objects.equals(this.key, item.key)) {
                return false;
            } else {
                return Objects.equals(this.transition, item.transition);
            }
        }
    }

    /**
     * A null key hashes as 0. Example: key hash 2 and transition hash 5 give 2*31+5 = 67.
     */
    public int hashCode() {
        Object key = this.key;
        int result = (key == null ? 0 : key.hashCode()) * 31;
        return this.transition.hashCode() + result;
    }

    /**
     * The text begins with the label FadeInFadeOutAnimationItem, which is what appears when the
     * item is printed.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("FadeInFadeOutAnimationItem(key=");
        builder.append(this.key);
        builder.append(", transition=");
        builder.append(this.transition);
        builder.append(')');
        return builder.toString();
    }
}
