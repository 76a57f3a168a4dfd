/*
 * Serializes signals from an upstream that may call from several threads, so the downstream sees
 * them one at a time. The thread that finds emitting false takes the emitter role and delivers its
 * signal directly. Other threads append their signal to the shared queue under the object's lock,
 * and after each onNext the emitter drains that queue until it is empty. done is checked both
 * before and after locking, so signals arriving after termination are dropped and late errors go
 * to UndeliverableErrors.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public final class SerializedSubscriber2 implements FlowableSubscriber, Subscription2
{
	public final ValueObserver downstream;
	public Subscription2 upstream;
	public volatile boolean done;
	public boolean emitting;
	public TaggedState queue;

	@Override
	public final void cancel()
	{
		upstream.cancel();
	}

	@Override
	public final void onComplete()
	{
		// The unlocked check is a fast exit. The recheck under the lock covers a race with another
		// terminal signal.
		if (done)
		{
			return;
		}
		synchronized (this)
		{
			if (done)
			{
				return;
			}
			if (emitting)
			{
				TaggedState pending = queue;
				if (pending == null)
				{
					pending = new TaggedState(0);
					queue = pending;
				}
				// done stays false here; the thread currently emitting delivers the queued
				// completion.
				pending.add(CompletionSignal.complete());
				return;
			}
			done = true;
			emitting = true;
		}
		downstream.onComplete();
	}

	@Override
	public final void onError(final Throwable t)
	{
		if (done)
		{
			UndeliverableErrors.onError(t);
		}
		else
		{
			boolean emit;
			synchronized (this)
			{
				// In this branch emit means the error came after termination, so it goes to
				// UndeliverableErrors rather than downstream.
				if (done)
				{
					emit = true;
				}
				else
				{
					if (emitting)
					{
						// done is set before the error is queued, so any later onNext or
						// onComplete is ignored while the emitter delivers the error.
						done = true;
						TaggedState pending = queue;
						if (pending == null)
						{
							pending = new TaggedState(0);
							queue = pending;
						}
						Object value = CompletionSignal.error(t);
						Object[] objArray = (Object[]) pending.data;
						objArray[0] = value;
						return;
					}
					else
					{
						done = true;
						emitting = true;
						emit = false;
					}
				}
			}
			if (emit)
			{
				UndeliverableErrors.onError(t);
			}
			else
			{
				downstream.onError(t);
			}
		}
	}

	@Override
	public final void onNext(final Object t)
	{
		if (!done)
		{
			// A null item cancels the upstream and turns into an error, because null values are
			// not accepted.
			if (t == null)
			{
				upstream.cancel();
				onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
			}
			else
			{
				synchronized (this)
				{
					if (done)
					{
						return;
					}
					if (emitting)
					{
						TaggedState pending = queue;
						if (pending == null)
						{
							pending = new TaggedState(0);
							queue = pending;
						}
						pending.add(CompletionSignal.next(t));
						return;
					}
					else
					{
						emitting = true;
					}
				}
				downstream.onNext(t);
				// Each pass of the drain loop takes the whole queue under the lock and replays it
				// outside the lock. tryAccept returning true ends the loop, and an empty queue
				// gives up the emitter role.
				while (true)
				{
					TaggedState pending;
					synchronized (this)
					{
						pending = queue;
						if (pending == null)
						{
							emitting = false;
							return;
						}
						queue = null;
					}
					if (pending.tryAccept(downstream))
					{
						return;
					}
				}
			}
		}
	}

	@Override
	public final void onSubscribe(final Subscription2 s)
	{
		// s is stored, and this subscriber handed downstream as its subscription, only when
		// validate accepts s. From then on the downstream's request and cancel calls pass through
		// to the upstream.
		if (SubscriptionGuard.validate(upstream, s))
		{
			upstream = s;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public final void request(final long n)
	{
		upstream.request(n);
	}

	public SerializedSubscriber2(final ValueObserver actual)
	{
		downstream = actual;
	}
}
