/*
 * Predicate over android.util.Pair values, bound to one embedding pair rule. kind 0 applies
 * EmbeddingAdapter.f and any other value applies EmbeddingAdapter.e.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class EmbeddingPairPredicate implements Predicate2 {
    public final int kind;
    public final EmbeddingPairRule rule;

    public EmbeddingPairPredicate(EmbeddingPairRule rule, int i) {
        this.kind = i;
        this.rule = rule;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        EmbeddingPairRule rule = this.rule;
        // An argument that is not a Pair fails this cast with ClassCastException.
        Pair p = (Pair) obj;
        switch (i) {
            case 0:
                return EmbeddingAdapter.f(rule, p);
            default:
                return EmbeddingAdapter.e(rule, p);
        }
    }
}
