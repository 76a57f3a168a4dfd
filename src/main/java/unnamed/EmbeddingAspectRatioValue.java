/*
 * Value type pairing a name with a float ratio, with two predefined constants and with equality,
 * hashing and text all derived from its fields.
 */
package unnamed;

import androidx.window.embedding.EmbeddingAspectRatio$Companion;

public final class EmbeddingAspectRatioValue {
    public static final EmbeddingAspectRatio$Companion Companion = new EmbeddingAspectRatio$Companion(null);
    public static final EmbeddingAspectRatioValue ALWAYS_ALLOW = new EmbeddingAspectRatioValue("ALWAYS_ALLOW", 0.0f);
    public static final EmbeddingAspectRatioValue ALWAYS_DISALLOW = new EmbeddingAspectRatioValue("ALWAYS_DISALLOW", -1.0f);

    public final String name;
    public final float ratio;

    public EmbeddingAspectRatioValue(String str, float f) {
        this.name = str;
        this.ratio = f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EmbeddingAspectRatioValue) {
                EmbeddingAspectRatioValue embeddingAspectRatioValue = (EmbeddingAspectRatioValue) obj;
                // Both ratio and name must match; a different name with the same ratio is unequal.
                if (this.ratio == embeddingAspectRatioValue.ratio && this.name.equals(embeddingAspectRatioValue.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: ALWAYS_DISALLOW hashes to Float.hashCode(-1.0f) * 31 plus the hash of its name.
        return Float.hashCode(this.ratio) * 31 + this.name.hashCode();
    }

    public final String toString() {
        // Passes the prefix, the name and a closing parenthesis to the helper, as in
        // EmbeddingAspectRatio(ALWAYS_ALLOW).
        return StringBuilderHelper.appendAndBuild(new StringBuilder("EmbeddingAspectRatio("), this.name, ')');
    }
}
