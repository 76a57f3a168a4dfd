/*
 * Collects every upstream item into the collection held in value, and emits that collection once,
 * on completion, through the deferred-value base.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

import java.util.Collection;

public final class ToCollectionSubscriber extends DeferredValueSubscription implements FlowableSubscriber, Subscription2
{
	public Subscription2 upstream;

	@Override
	public final void cancel()
	{
		// Cancelling stops both the base's pending result and the upstream flow.
		super.cancel();
		upstream.cancel();
	}

	@Override
	public final void onComplete()
	{
		complete(value);
	}

	@Override
	public final void onError(final Throwable t)
	{
		// Clearing value on error drops the partial collection, so any later onNext adds nothing.
		value = null;
		downstream.onError(t);
	}

	@Override
	public final void onNext(final Object t)
	{
		Collection collection = (Collection) value;
		if (collection != null)
		{
			collection.add(t);
		}
	}

	@Override
	public final void onSubscribe(final Subscription2 s)
	{
		if (SubscriptionGuard.validate(upstream, s))
		{
			upstream = s;
			downstream.onSubscribe(this);
			// The request is unbounded because every item must be gathered before the single
			// result can be produced.
			s.request(Long.MAX_VALUE);
		}
	}

	public ToCollectionSubscriber(final ValueObserver actual)
	{
		super(actual);
	}
}
