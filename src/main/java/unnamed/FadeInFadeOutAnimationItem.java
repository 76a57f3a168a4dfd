/*
 * An immutable pair of a key and a three-argument transition function, with value-based equality.
 * Two items are equal when both the keys and the transitions are equal.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function3;

public final class FadeInFadeOutAnimationItem {
    public final Object key;
    public final Function3 transition;

    public FadeInFadeOutAnimationItem(SnackbarScope snackbarScope, ComposableLambda composableLambda) {
        this.key = snackbarScope;
        this.transition = composableLambda;
    }

    /**
     * Keys are compared null-safely with Objects.equals; transitions are compared with
     * Objects.equals as well.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeInFadeOutAnimationItem)) {
            return false;
        }
        FadeInFadeOutAnimationItem fadeInFadeOutAnimationItem = (FadeInFadeOutAnimationItem) obj;
        if (!Objects.equals(this.key, fadeInFadeOutAnimationItem.key)) {
            return false;
        }
        return Objects.equals(this.transition, fadeInFadeOutAnimationItem.transition);
    }

    /**
     * Combines as key hash times 31 plus transition hash. A null key counts as 0, so for a null
     * key the result is just the transition's hash.
     */
    public final int hashCode() {
        Object obj = this.key;
        return this.transition.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
