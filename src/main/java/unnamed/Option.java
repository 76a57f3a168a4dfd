/*
 * Named option whose identity is its non-empty key string. The value and updater travel with it
 * but do not affect equality or hashing, so a hash set of options holds at most one option per
 * key.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A keyed option holding a value and a digest updater; equality and hashing
 * depend on the key only.
 */
public final class Option {
    /**
     * Shared updater instance that of attaches to every option it creates.
     */
    public static final EmptyDigestUpdater emptyUpdater = new EmptyDigestUpdater(0);

    public volatile byte[] keyBytes;
    public final String key;
    public final Object value;
    public final DigestUpdater updater;

    public Option(String key, Object value, DigestUpdater updater) {
        // A null or empty key is rejected through ErrorUtils before any field is assigned.
        if (TextUtils.isEmpty(key)) {
            ErrorUtils.throwIllegalArgument("Must not be null or empty");
            throw null;
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * The argument order is value first, then key, which is the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, emptyUpdater);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.finish(new StringBuilder("Option{key='"), key, "'}");
    }
}
