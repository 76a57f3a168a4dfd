/*
 * Single adapter implementing several callback interfaces. In accept, e and onComplete, the type
 * given at construction decides which branch runs and what the stored target is cast to. The
 * methods a, showForm, f, execute and the propagation-context accept use the target without
 * checking type. Callers must pair each type with a target of the matching class, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import io.sentry.EnvelopeSender;
import io.sentry.PropagationContext;
import io.sentry.Scope$IWithPropagationContext;
import io.sentry.SentryFeedbackOptions$IFormHandler;
import io.sentry.android.core.AppState;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.navigation.SentryNavigationListener;
import io.sentry.android.replay.capture.BaseCaptureStrategy;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.hints.BlockingFlushHint;
import io.sentry.util.HintUtils;

import java.lang.ref.Reference;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackAdapter implements TaskCompleteListener, Executable, io.sentry.util.d, SentryFeedbackOptions$IFormHandler, io.sentry.android.core.performance.e, io.sentry.android.core.f1, io.sentry.d3, io.sentry.util.e, Scope$IWithPropagationContext {
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a() {
        // Posts a TaskRunnable to the UI thread only when all of these hold: an activity is still
        // referenced, receiver.n is set, receiver.w is false, and the app is not known to be in
        // the background.
        FeedbackShakeIntegration receiver = (FeedbackShakeIntegration) this.target;
        Activity activity = null;
        // The activity is held through a Reference that may be null or already cleared. Either
        // case leaves activity null and stops the post.
        Reference ref = receiver.v; if (ref != null) {activity = (Activity) ref.get();};
        // isInBackground may return null. Boolean.TRUE.equals treats null like false, so the
        // runnable is still posted.
        Boolean inBackground = AppState.getInstance().isInBackground();

        if (activity != null && receiver.n != null && !receiver.w && !Boolean.TRUE.equals(inBackground)) {
            activity.runOnUiThread((new TaskRunnable(23, receiver, activity)));
        }
    }

    @Override
    public void accept(Object arg) {
        switch (this.type) {
            case 3:
                EnvelopeSender.a((EnvelopeSender) this.target, (io.sentry.hints.d) arg);
                break;
            case 13:
                io.sentry.transport.c sender = (io.sentry.transport.c) this.target;
                io.sentry.u item = (io.sentry.u) arg;
                // Adds the item's f to the item's own g collection before logging the enqueue.
                item.g.add(item.f);
                sender.n_2.getLogger().log(io.sentry.i4.DEBUG, "Envelope enqueued");
                break;
            case 14:
                io.sentry.transport.b task = (io.sentry.transport.b) this.target;
                BlockingFlushHint hint = (BlockingFlushHint) arg;
                io.sentry.h5 options = task.w.n_2;
                // Marks the hint flushed only when isFlushable accepts the event id held by the
                // task. Otherwise the hint is left unflushed and only a debug line is logged.
                if (hint.isFlushable(task.c_2.a.getEventId())) {
                    hint.markFlushed();
                    options.getLogger().log(io.sentry.i4.DEBUG, "Disk flush envelope fired");
                } else {
                    options.getLogger().log(io.sentry.i4.DEBUG, "Not firing envelope flush as there's an ongoing transaction");
                }
                break;
            default:
                io.sentry.transport.m transport = (io.sentry.transport.m) this.target;
                BlockingFlushHint flushHint = (BlockingFlushHint) arg;
                // getClass here only forces a NullPointerException when the target is null.
                transport.getClass();
                flushHint.markFlushed();
                transport.d.getLogger().log(io.sentry.i4.DEBUG, "Disk flush envelope fired due to rate limit");
                break;

        }
    }

    @Override
    public void e(io.sentry.r0 event) {
        switch (this.type) {
            case 7:
                io.sentry.android.core.o0 holder = (io.sentry.android.core.o0) this.target;
                AtomicLong startTime = holder.c;
                // Only the first event seen whose session has a start date sets the time. Once it
                // is non-zero, later events leave it alone.
                if (startTime.get() == 0L) {
                    io.sentry.u5 session = event.w();
                    if (session != null) {
                        Date started = session.c;
                        if (started != null) {
                            startTime.set(started.getTime());
                        }
                    }
                }
                break;
            case 8:
                AtomicBoolean flag = (AtomicBoolean) this.target;
                io.sentry.u5 current = event.w();
                // Sets the flag when the event carries a session with a non-null c. It never
                // clears the flag back to false.
                if (current != null && current.c != null) {flag.set(true);};
                break;
            case 9:
                SentryGestureListener.c((SentryGestureListener) this.target, event);
                break;
            case 10:
                SentryNavigationListener.b((SentryNavigationListener) this.target, event);
                break;
            case 11:
                BufferCaptureStrategy.c((BufferCaptureStrategy) this.target, event);
                break;
            case 12:
                BaseCaptureStrategy strategy = (io.sentry.android.replay.capture.j) this.target;
                event.getClass();
                // Stamps the event with the strategy's current replay id before recording the
                // screen.
                event.setReplayId(strategy.getCurrentReplayId());
                String screen = event.o();
                // A null screen name stores null as the start screen. Otherwise the name is first
                // passed through kotlin.text.c.i0 with '.'.
                strategy.setScreenAtStart(screen != null ? kotlin.text.c.i0('.', screen) : null);
                break;
            default:
                PropagationContext propagationContext = (PropagationContext) this.target;
                // Hands the event a callback built with kind 8 from the event and the stored
                // propagation context.
                event.E(new io.sentry.android.core.j(8, event, propagationContext));
                break;
        }
    }

    // Scope.IWithPropagationContext
    @Override
    public void accept(PropagationContext propagationContext) {
        io.sentry.r0 scope = (io.sentry.r0) this.target;
        // Ignores the argument and installs a fresh PropagationContext on the target scope,
        // replacing whatever it held.
        scope.J(new PropagationContext());
    }

    @Override
    public void f(Class hintType, Object hint) {
        // Argument order changes here: the hint is passed before its type to HintUtils.a.
        HintUtils.a((io.sentry.p0) this.target, hint, hintType);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0:
                ActionHolder actionHolder = (ActionHolder) this.target;
                // Completes the held action with null whatever the task's outcome.
                actionHolder.action.complete(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public void showForm(io.sentry.protocol.v v, io.sentry.f4 f4) {
        // Both arguments are ignored; only the target options are passed on.
        io.sentry.h5.a((io.sentry.h5) this.target);
    }

    @Override
    public Object execute() {
        AdapterHelper initializer = (AdapterHelper) this.target;
        // Schedules each active context loaded from the event store once, passing 1 as the second
        // argument. The method returns null since it has no result.
        for (SchedulingContext context : ((EventStore) initializer.eventStore).loadActiveContexts()) {
            ((JobInfoScheduler) initializer.scheduler).schedule(context, 1);
        }
        return null;
    }
}
