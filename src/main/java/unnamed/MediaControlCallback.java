/*
 * Receives media transport commands (play, pause, stop, seek, skips, queue jumps, rating, search,
 * media-id playback, custom actions and generic commands), plus raw media-button intents, for
 * which it reports a boolean result.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

public interface MediaControlCallback {

	void onCommand(String command, Bundle extras, ResultReceiver cb);

	void onCustomAction(String action, Bundle extras);

	void onFastForward();

	boolean onMediaButtonEvent(Intent mediaButtonEvent);

	void onPause();

	void onPlay();

	void onPlayFromMediaId(String mediaId, Bundle extras);

	void onPlayFromSearch(String query, Bundle extras);

	void onRewind();

	void onSeekTo(long pos);

	void onSetRating(Object rating);

	void onSkipToNext();

	void onSkipToPrevious();

	void onSkipToQueueItem(long id);

	void onStop();
}
