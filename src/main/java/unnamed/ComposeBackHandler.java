/*
 * Handles a back gesture by turning its started, progressed, committed and cancelled events into
 * calls on an a_2 object built from backScope and onBack. onBackStarted replaces any current a_2
 * with a new one. onBackProgressed pushes each event into that object's b channel. onBackCommitted
 * and onBackCancelled end the gesture and clear isStarted. backScope and onBack are read only when
 * an a_2 is built, so changing them affects the next gesture and not one already running.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ChannelResult;

public final class ComposeBackHandler extends BackEventCallback {

    public HandlerScope backScope;
    public Function2 onBack;
    public androidx.navigationevent.compose.a_2 callback;
    public boolean isStarted;

    public ComposeBackHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void onBackCancelled() {
        androidx.navigationevent.compose.a_2 existing = this.callback;
        if (existing != null) {
            existing.a();
        }
        androidx.navigationevent.compose.a_2 active = this.callback;
        if (active != null) {
            active.a = false;
        }
        this.isStarted = false;
    }

    @Override
    public final void onBackCommitted(BackGestureEvent backEvent) {
        androidx.navigationevent.compose.a_2 existing = this.callback;
        // A commit can arrive with no callback, or with one whose a flag is already false. In that
        // second case a() is called on it and it is dropped, so that a fresh a_2 built with false
        // exists to be closed below.
        if (existing != null && !existing.a) {
            existing.a();
            this.callback = null;
        }
        if (this.callback == null) {
            this.callback = new androidx.navigationevent.compose.a_2(this.backScope, false, this.onBack, this);
        }
        androidx.navigationevent.compose.a_2 active = this.callback;
        if (active != null) {
            // Closing b with a null cause ends the event stream normally.
            active.b.close(null);
        }
        androidx.navigationevent.compose.a_2 latest = this.callback;
        if (latest != null) {
            latest.a = false;
        }
        this.isStarted = false;
    }

    @Override
    public final void onBackProgressed(BackGestureEvent backEvent) {
        androidx.navigationevent.compose.a_2 existing = this.callback;
        if (existing != null) {
            // trySend never suspends; its ChannelResult is boxed and dropped, so an event the
            // channel does not accept is not retried.
            ChannelResult.box_impl(existing.b.trySend_JP2dKIU(backEvent));
        }
    }

    @Override
    public final void onBackStarted() {
        androidx.navigationevent.compose.a_2 existing = this.callback;
        if (existing != null) {
            existing.a();
        }
        // When the handler is disabled, a() is still called on the old callback and isStarted is
        // still set, but no new callback is built.
        if (isEnabledNow()) {
            this.callback = new androidx.navigationevent.compose.a_2(this.backScope, true, this.onBack, this);
        }
        this.isStarted = true;
    }
}
