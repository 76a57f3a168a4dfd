/*
 * Volume provider that passes its control type, maximum volume and current volume to the platform
 * VolumeProvider constructor.
 */
package unnamed;

import android.media.VolumeProvider;

public final class RemoteVolumeProvider extends VolumeProvider {

    public RemoteVolumeProvider(int controlType, int maxVolume, int currentVolume) {
        super(controlType, maxVolume, currentVolume);
    }

    @Override
    public final void onAdjustVolume(int direction) {
        throw null;
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        throw null;
    }
}
