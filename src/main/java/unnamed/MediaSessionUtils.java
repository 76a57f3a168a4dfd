/*
 * Static helpers for media session data. One prepares a Bundle for unparceling, and the other
 * projects a playback state's position to the current time.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

public abstract class MediaSessionUtils {
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            // Using this class's loader lets app classes inside the bundle be unparceled; a null
            // bundle is skipped.
            bundle.setClassLoader(MediaSessionUtils.class.getClassLoader());
        }
    }

    public static PlaybackStateCompat updatePlaybackPosition(PlaybackStateCompat playbackStateCompat, MediaMetadataCompat mediaMetadataCompat) {
        if (playbackStateCompat != null) {
            float speed = playbackStateCompat.mSpeed;
            long updateTime = playbackStateCompat.mUpdateTime;
            int state = playbackStateCompat.mState;
            long position = playbackStateCompat.mPosition;
            long duration = -1L;
            // Only playing, fast-forwarding and rewinding states advance the position
            if (position != -1L && (state == 3 || state == 4 || state == 5) && updateTime > 0L) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The position grows by speed times the milliseconds since the last update,
                // truncated to long. For example, position 10000, speed 1.0, updateTime 5000 and
                // now 8000 give 13000.
                long newPosition = (long) (speed * (elapsedRealtime - updateTime)) + position;
                if (mediaMetadataCompat != null) {
                    BaseBundle metadata = mediaMetadataCompat.mBundle;
                    if (metadata.containsKey("android.media.metadata.DURATION")) {
                        duration = metadata.getLong("android.media.metadata.DURATION", 0L);
                    }
                }
                // A duration of 12000 clamps that example to 12000, and a negative result clamps
                // to 0. With no metadata or no duration key, duration stays -1 and only the zero
                // floor applies.
                long clampedPosition = duration >= 0L && newPosition > duration ? duration : newPosition < 0L ? 0L : newPosition;
                ArrayList arrayList = new ArrayList<>();
                long bufferedPosition = playbackStateCompat.mBufferedPosition;
                long actions = playbackStateCompat.mActions;
                int errorCode = playbackStateCompat.mErrorCode;
                CharSequence errorMessage = playbackStateCompat.mErrorMessage;
                ArrayList customActions = playbackStateCompat.mCustomActions;
                if (customActions != null) {
                    arrayList.addAll(customActions);
                }
                long activeItemId = playbackStateCompat.mActiveItemId;
                Bundle bundle = playbackStateCompat.mExtras;
                int newState = playbackStateCompat.mState;
                float newSpeed = playbackStateCompat.mSpeed;
                // The other fields carry over, with the custom actions in a new list, but the
                // update time becomes now, so a later call extrapolates from the new base. Any
                // other state, including null, is returned as given.
                return new PlaybackStateCompat(newState, clampedPosition, bufferedPosition, newSpeed, actions, errorCode, errorMessage, elapsedRealtime, arrayList, activeItemId, bundle);
            }
        }
        return playbackStateCompat;
    }
}
