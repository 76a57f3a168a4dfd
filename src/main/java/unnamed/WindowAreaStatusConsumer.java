/*
 * Handles each window area status from the extensions layer. It updates the controller's rear
 * display presentation availability, then sends a list copy of the controller's current window
 * area infos through the holder's channel.
 */
package unnamed;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class WindowAreaStatusConsumer implements Consumer2 {
        public final WindowAreaControllerImpl windowAreaController;
        public final ChannelHolder channelHolder;

        public WindowAreaStatusConsumer(WindowAreaControllerImpl windowAreaController, ChannelHolder channelHolder) {
            this.windowAreaController = windowAreaController;
            this.channelHolder = channelHolder;
        }

        @Override
        public final void accept(Object status) {
            WindowAreaControllerImpl controller = windowAreaController;
            ChannelHolder holder = channelHolder;

            // A status of any other type throws ClassCastException.
            ExtensionWindowAreaStatus newStatus = (ExtensionWindowAreaStatus)status;
            // This runs before currentWindowAreaInfoMap is read, so any change it makes there is
            // already in the list sent below.
            controller.updateRearDisplayPresentationAvailability(newStatus);

            ChannelSender channel = holder.getChannel();
            Collection areaInfos = controller.currentWindowAreaInfoMap.values();


            // toList copies the values, so the receiver gets a snapshot that later map changes do
            // not alter.
            channel.trySend_JP2dKIU(CollectionsKt.toList(areaInfos));
        }
    }
