/*
 * Tags a rule with the embedding prefix plus its hash in hex; for example, hash 255 adds ff.
 */
package unnamed;

import androidx.window.embedding.EmbeddingAdapter;

public final class RuleTags {

    public static String generateRuleTag(RuleDefinition rule) {
        return EmbeddingAdapter.RULE_TAG_PREFIX + Integer.toHexString(rule.hashCode());
    }
}
