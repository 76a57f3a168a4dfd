/*
 * Mutable record of a text and its substitute, plus a flag for whether the substitute is shown and
 * an optional paragraph layout cache. A new instance starts with the flag off and no cache.
 * replacement, the flag and the cache can change afterwards, and equals and hashCode cover all
 * four fields.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.ParagraphLayoutCache;

public final class TextSubstitution {
    public final String original;
    public String replacement;
    public ParagraphLayoutCache layoutCache;
    public boolean isShowingSubstitution;

    public TextSubstitution(String replacement2, String substitution) {
        this.original = replacement2;
        this.replacement = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!ObjectUtils.areEqual(this.original, textSubstitution.original)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.replacement, textSubstitution.replacement)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitution.isShowingSubstitution) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.layoutCache, textSubstitution.layoutCache)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the multiply-by-31 pattern over original, replacement and the flag, then adds the
        // cache hash, or 0 when no cache is set. Because these fields are mutable, changing one
        // changes the hash, so an instance must not be modified while it is stored as a key in a
        // hash-based collection.
        int combineHash = BuilderUtils.combineHash(HashCombiner2.combineStringHash(this.original.hashCode() * 31, 31, this.replacement), 31, this.isShowingSubstitution);
        ParagraphLayoutCache paragraphLayoutCache = this.layoutCache;
        int i = 0;
        if (paragraphLayoutCache != null) {
            i = paragraphLayoutCache.hashCode();
        }
        return combineHash + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextSubstitution(layoutCache=");
        sb.append(this.layoutCache);
        sb.append(", isShowingSubstitution=");
        return HashCombiner2.appendBooleanAndClose(sb, this.isShowingSubstitution, ')');
    }
}
