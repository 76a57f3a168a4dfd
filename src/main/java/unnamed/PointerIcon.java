/*
 * Value type around an int pointer type, equal only to another PointerIcon with the same type.
 */
package unnamed;

public final class PointerIcon implements PointerIconSpec {
    public final int type;

    public PointerIcon(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The class check rejects null and any other class before the type values are
            // compared.
            return (obj != null ? obj.getClass() : null) == PointerIcon.class && (obj instanceof PointerIcon) && this.type == ((PointerIcon) obj).type;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type itself is the hash; for example, type 1000 hashes to 1000.
        return this.type;
    }

    @Override
    public final String toString() {
        return SqlTextJoiner.appendWithChar(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
