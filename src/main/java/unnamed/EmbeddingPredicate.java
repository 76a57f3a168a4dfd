/*
 * Tests an embedding rule source against either an Activity (kind 0) or an Intent (any other
 * kind), by passing the rule and the argument to EmbeddingAdapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class EmbeddingPredicate implements Predicate2
{
	public final int kind;
	public final EmbeddingRuleSource rule;

	public EmbeddingPredicate(final EmbeddingRuleSource rule, final int kind)
	{
		this.kind = kind;
		this.rule = rule;
	}

	@Override
	public final boolean test(final Object parameter)
	{
		// The parameter is cast to the type its kind expects, so a mismatched argument throws
		// ClassCastException.
		switch (kind)
		{
			case 0:
				return EmbeddingAdapter.a(rule, (Activity) parameter);
			default:
				return EmbeddingAdapter.h(rule, (Intent) parameter);
		}
	}
}
