/*
 * Value key that pairs font load parameters with a loader key; equality, hashing and the text form
 * are all derived from both fields.
 */
package unnamed;

import java.util.Objects;

public final class FontKey {
    public final LoadParams font;
    public final Object loaderKey;

    public FontKey(LoadParams font, Object loaderKey) {
        this.font = font;
        this.loaderKey = loaderKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontKey)) {
            return false;
        }

        FontKey that = (FontKey) other;

        // Objects.equals lets either field be null on either side when comparing.
        if (!Objects.equals(this.font, that.font)) {
            return false;
        } else if (!Objects.equals(this.loaderKey, that.loaderKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashing calls font.hashCode directly, so font must be non-null here. A
        // null loaderKey contributes 0.
        int result = this.font.hashCode();
        result = 31 * result + (this.loaderKey == null ? 0 : this.loaderKey.hashCode());
        return result;
    }

    @Override
    public final String toString() {

        return "Key" + '(' + "font=" + this.font + ", " + "loaderKey=" + this.loaderKey + ')';
    }

}
