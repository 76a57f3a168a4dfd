/*
 * Buffers values from one upstream for a parent that drains them; each signal records its effect
 * and then calls parent.drain(). On subscribe it tries queue fusion with the upstream, and
 * otherwise allocates a bounded queue of prefetch size. Requests for more values are batched
 * against a limit.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber2 extends AtomicReference implements FlowableSubscriber, Subscription2
{
	public final int limit;
	public volatile boolean done;
	public final InnerSubscriberParent parent;
	public final int prefetch;
	public long produced;
	public int fusionMode;
	public ValueQueue queue;

	public InnerSubscriber2(final InnerSubscriberParent parent, final int prefetch)
	{
		this.parent = parent;
		this.prefetch = prefetch;
		// The limit is prefetch minus a quarter of it, which is three quarters rounded up:
		// prefetch 16 gives 16 - 4 = 12, prefetch 7 gives 6, and prefetch 1 gives 1.
		this.limit = prefetch - (prefetch >> 2);
	}

	@Override
	public final void cancel()
	{
		SubscriptionGuard.cancel(this);
	}

	@Override
	public final void onComplete()
	{
		this.done = true;
		this.parent.drain();
	}

	@Override
	public final void onError(final Throwable t)
	{
		final InnerSubscriberParent owner = this.parent;
		AtomicHolder errors = owner.errors;
		errors.getClass();
		// The error goes into the parent's shared holder. If ErrorCollector.add refuses it, the
		// error goes to UndeliverableErrors and done stays false.
		if (ErrorCollector.add(errors, t))
		{
			this.done = true;
			owner.drain();
		}
		else
		{
			UndeliverableErrors.onError(t);
		}
	}

	@Override
	public final void onNext(final Object n)
	{
		// In fusion mode 2 the value is not offered to the queue; the drain reads the fused queue
		// instead.
		if (this.fusionMode != 2)
		{
			this.queue.offer(n);
		}
		this.parent.drain();
	}

	@Override
	public final void onSubscribe(final Subscription s)
	{
		if (SubscriptionGuard.setOnce(this, s))
		{
			if (s instanceof FusedQueueSubscription)
			{
				FusedQueue fused = (FusedQueueSubscription) s;
				// Mode 1 means every value can be polled synchronously. The subscriber is
				// therefore marked done and drained at once, and nothing is requested.
				int mode = fused.requestFusion(7);
				if (mode == 1)
				{
					this.fusionMode = mode;
					this.queue = fused;
					this.done = true;
					this.parent.drain();
					return;
				}

				if (mode == 2)
				{
					this.fusionMode = mode;
					this.queue = fused;
					s.request((long) this.prefetch);
					return;
				}
			}

			this.queue = new BoundedArrayQueue(this.prefetch);
			s.request((long) this.prefetch);
		}
	}

	@Override
	public final void request(final long n)
	{
		// Requests add up in produced until they reach limit, then the whole total is sent
		// upstream at once. With limit 12, requests of 5 and 5 are held, and a third request of 5
		// sends 15 and resets produced to 0.
		if (this.fusionMode != 1)
		{
			long total = this.produced + n;
			if (total >= (long) this.limit)
			{
				this.produced = 0L;
				((Subscription2) this.get()).request(total);
			}
			else
			{
				this.produced = total;
			}
		}
	}
}
