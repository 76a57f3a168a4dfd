/*
 * Runs tasks on an Android Handler and cancels them as a group. schedule posts each task as a
 * message tagged with this worker. dispose sets a volatile flag and removes every message carrying
 * that tag from the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Worker2 {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final TaskHandle schedule(final Runnable run, long delay, TimeUnit unit) {
        // A null unit is reported through NullChecks.fail. After disposal, the shared
        // Signals.INSTANCE is returned and nothing is posted.
        if (unit == null) {
            NullChecks.fail("unit == null");
            return null;
        } else if (this.disposed) {
            return Signals.INSTANCE;
        } else {
            ScheduledTask scheduled = new ScheduledTask(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // Tagging the message with this worker lets dispose remove it through
            // removeCallbacksAndMessages(this).
            message.obj = this;
            // The delay is truncated to whole milliseconds, so any delay under 1 ms is posted with
            // 0.
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // A dispose that runs between the first check and the send would miss this message, so
            // the flag is read again and the callback is withdrawn.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return Signals.INSTANCE;
            } else {
                return scheduled;
            }
        }
    }

    @Override
    public final void dispose() {
        // The flag is set before removal, so a concurrent schedule call sees it and withdraws
        // anything it posts afterwards.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
