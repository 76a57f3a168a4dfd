/*
 * Cache key made of a string and a map of extras. The map is stored as an immutable copy, and
 * equality and hashing cover both fields.
 */
package unnamed;

import java.util.Objects;
import coil3.util.Collections_jvmCommonKt;

import java.util.Map;

public final class ExtrasKey {
    public final String key;
    public final Map extras;

    public ExtrasKey(String string, Map map) {
        this.key = string;
        this.extras = Collections_jvmCommonKt.toImmutableMap(map);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ExtrasKey) {
            ExtrasKey other = (ExtrasKey)object;
            if (Objects.equals(this.key, other.key) && Objects.equals(this.extras, other.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // key.hashCode is called directly, so key must be non-null even though equals accepts a
        // null key.
        int n = this.key.hashCode();
        return this.extras.hashCode() + n * 31;
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }
}
