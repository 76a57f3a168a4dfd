/*
 * Value key that pairs Resources with a Theme. Two keys match when their Resources are equal and
 * their themes are either equal or both null.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check rejects null and any other type before the cast.
        if (o != null && ThemedResourcesKey.class == o.getClass()) {
            ThemedResourcesKey that = (ThemedResourcesKey) o;
            return this.resources.equals(that.resources)
                    && Objects.equals(this.theme, that.theme);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts a null theme, which matches the null-safe theme comparison in
        // equals.
        return Objects.hash(this.resources, this.theme);
    }
}
