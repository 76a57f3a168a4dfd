/*
 * Coroutine that owns a channel and closes it when it finishes, whether normally or by
 * cancellation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.ChannelCoroutine;

public final class CoroutineChannel extends ChannelCoroutine implements MutableChannel {
    public CoroutineChannel(CoroutineContext coroutineContext, EventChannel eventChannel, boolean z, boolean z2) {
        super(coroutineContext, eventChannel, z, z2);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // Closing with the cause passes it on to receivers; the cause is reported to the context
        // only when the close did not succeed and nothing handled it.
        boolean close = get_channel().close(cause);

        if (close || handled) {
            return;
        }

        SystemProperties.report(cause, getContext());
    }

    @Override
    public final void onCompleted(Object value) {
        Unit unit = (Unit) value;
        get_channel().close(null);
    }
}
