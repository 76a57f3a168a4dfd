/*
 * Adds a timeout to an upstream source. Each subscriber is wrapped in a timeout subscriber that
 * gets its own Worker from the scheduler; when fallback is set, the wrapper also holds that
 * alternate source. The wrapper is announced downstream, the first timeout task is armed, and only
 * then is the upstream subscribed.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

   public final class TimedObservable extends FlowableWithUpstream {
      public final long timeout;
      public final SubscriberSource fallback;
      public final Scheduler scheduler;
      public final TimeUnit unit;

      public TimedObservable(FlowableSource source, long timeout, TimeUnit unit, Scheduler scheduler, SubscriberSource fallback) {
         super(source);
         this.timeout = timeout;
         this.unit = unit;
         this.scheduler = scheduler;
         this.fallback = fallback;
      }

      public void subscribeActual(ValueObserver subscriber) {
         // Without a fallback, TimeoutSubscriber is used. With one, TimeoutFallbackSubscriber is
         // used. Otherwise both branches follow the same steps.
         if (this.fallback == null) {

            Worker worker = this.scheduler.createWorker();
            TimeoutSubscriber timeoutSubscriber = new TimeoutSubscriber(subscriber, this.timeout, this.unit, worker);
            subscriber.onSubscribe(timeoutSubscriber);
            // schedule the first timeout before subscribing upstream
            TimeoutTask firstTask = new TimeoutTask(0L, timeoutSubscriber, 2);
            Disposable scheduled = timeoutSubscriber.worker.schedule(firstTask, timeoutSubscriber.timeout, timeoutSubscriber.unit);
            SequentialDisposable task = timeoutSubscriber.task;
            task.getClass();
            // The scheduled task is stored in the subscriber's SequentialDisposable so the
            // subscriber can later swap or dispose it. getClass throws if that holder is null.
            DisposableHelper.replace(task, scheduled);
            source.subscribe(timeoutSubscriber);
         } else {
            Worker worker = this.scheduler.createWorker();
            TimeoutFallbackSubscriber fallbackSubscriber = new TimeoutFallbackSubscriber(subscriber, this.timeout, this.unit, worker, this.fallback);
            subscriber.onSubscribe(fallbackSubscriber);
            TimeoutTask firstTask = new TimeoutTask(0L, fallbackSubscriber, 2);
            Disposable scheduled = fallbackSubscriber.worker.schedule(firstTask, fallbackSubscriber.timeout, fallbackSubscriber.unit);
            SequentialDisposable task = fallbackSubscriber.task;
            task.getClass();
            DisposableHelper.replace(task, scheduled);
            source.subscribe(fallbackSubscriber);
         }
      }
   }
