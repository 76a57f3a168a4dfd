/*
 * Adapts one SplitPredicate into a single-argument test chosen by kind. Kind 0 casts the argument
 * to an Activity and passes both to EmbeddingAdapter.d; every other kind casts it to an Intent and
 * uses EmbeddingAdapter.b.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class ActivityIntentPredicate implements Predicate2 {

    public final int kind;
    public final SplitPredicate predicate;

    public ActivityIntentPredicate(SplitPredicate splitPredicate, int i) {
        this.kind = i;
        this.predicate = splitPredicate;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        SplitPredicate splitPredicate = this.predicate;
        switch (i) {
            case 0:
                return EmbeddingAdapter.d(splitPredicate, (Activity) obj);
            default:
                return EmbeddingAdapter.b(splitPredicate, (Intent) obj);
        }
    }
}
