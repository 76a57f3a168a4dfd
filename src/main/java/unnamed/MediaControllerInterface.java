/*
 * Declares the calls a controller makes on a media session. It reads state such as metadata,
 * playback state, queue, flags and volume, registers and removes callbacks, edits the queue, and
 * sends transport commands such as play, pause, seek, skip and rate. Because it extends
 * IInterface, each implementation also exposes its binder through asBinder.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.List;

/**
 * Remote interface of a media session, as used by a controller.
 */
public interface MediaControllerInterface extends IInterface {
    PendingIntent getLaunchPendingIntent();

    void registerCallback(MediaControllerCallback cb);

    void unregisterCallback(MediaControllerCallback cb);

    void addQueueItem(MediaDescriptionCompat description);

    /**
     * Takes an index in addition to the description that addQueueItem takes.
     */
    void addQueueItemAt(MediaDescriptionCompat description, int index);

    void removeQueueItem(MediaDescriptionCompat description);

    boolean isCaptioningEnabled();

    Bundle getExtras();

    long getFlags();

    ParcelableVolumeInfo getVolumeAttributes();

    int getRatingType();

    /**
     * Only four methods here declare the checked RemoteException: this one, getPlaybackState,
     * getRepeatMode and getPlaybackType; the compiler forces callers to handle it only for these.
     */
    boolean isTransportControlEnabled() throws RemoteException;

    MediaMetadataCompat getMetadata();

    PlaybackStateCompat getPlaybackState() throws RemoteException;

    List getQueue();

    int getRepeatMode() throws RemoteException;

    void setShuffleMode(int mode);

    int getPlaybackType() throws RemoteException;

    CharSequence getQueueTitle();

    void sendCustomAction(String action, Bundle args);

    String getTag();

    void play();

    void sendCommand(
            String command,
            Bundle args,
            MediaSessionCompat$ResultReceiverWrapper cb);

    void playFromMediaId(String mediaId, Bundle extras);

    void playFromUri(Uri uri, Bundle extras);

    void prepare();

    void prepareFromMediaId(String mediaId, Bundle extras);

    void prepareFromSearch(String query, Bundle extras);

    void prepareFromUri(Uri uri, Bundle extras);

    void playFromSearch(String query, Bundle extras);

    void skipToQueueItem(long id);

    void stop();

    void next();

    void previous();

    void fastForward();

    void rewind();

    void setPlaybackSpeed(int speed);

    void seekTo(long pos);

    /**
     * Two overloads of rate exist; the second also carries an extras Bundle.
     */
    void rate(RatingCompat rating);

    void rate(RatingCompat rating, Bundle extras);

    void setRepeatMode(int repeatMode);

    /**
     * Both adjustVolume and setVolumeTo take two ints, named only i and i2 here.
     */
    void adjustVolume(int i, int i2);

    void setVolumeTo(int i, int i2);

    void setCaptioningEnabled(boolean enabled);

    boolean sendMediaButton(KeyEvent mediaButtonIntent);

    String getPackageName();

    void pause();
}
