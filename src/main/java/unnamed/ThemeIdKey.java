/*
 * Cache key made of a theme and an int resource id, with value equality, matching hashing and a
 * readable string.
 */
package unnamed;

import java.util.Objects;
import android.content.res.Resources;

public final class ThemeIdKey {
    public final Resources.Theme theme;
    public final int resourceId;

    /**
     * The constructor takes the id first and the theme second, in the opposite order from the
     * fields.
     */
    public ThemeIdKey(int n, Resources.Theme theme) {
        this.theme = theme;
        this.resourceId = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ThemeIdKey)) {
            return false;
        }
        ThemeIdKey other = (ThemeIdKey)object;
        return Objects.equals(this.theme, other.theme) && this.resourceId == other.resourceId;
    }

    @Override
    public final int hashCode() {
        // theme.hashCode is called directly, so the theme must be non-null even though equals
        // accepts a null theme.
        int n = this.theme.hashCode();
        int n2 = Integer.hashCode(this.resourceId);
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Key(theme=");
        stringBuilder.append(this.theme);
        stringBuilder.append(", id=");
        stringBuilder.append(this.resourceId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
