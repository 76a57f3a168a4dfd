/*
 * Forwards each accepted value to a channel through trySend_JP2dKIU. type 0 casts the value to
 * OverlayInfo, and every other type casts it to WindowLayoutInfoWrapper, so a mismatched value
 * throws ClassCastException.
 */
package unnamed;

import androidx.window.embedding.OverlayInfo;

public final class SendingConsumer implements AcceptCallback {
    public final int type;
    public final ChannelHolder channel;

    public SendingConsumer(ChannelHolder channelHolder, int i) {
        this.type = i;
        this.channel = channelHolder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.channel.trySend_JP2dKIU((OverlayInfo) obj);
                return;
            case 1:
                this.channel.trySend_JP2dKIU((WindowLayoutInfoWrapper) obj);
                return;
            default:
                this.channel.trySend_JP2dKIU((WindowLayoutInfoWrapper) obj);
                return;
        }
    }
}
