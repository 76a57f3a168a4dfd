package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Callback for handling commands from media controller. */
public interface PlayFromUriCallback extends MediaControlCallback {
    void onPlayFromUri(Uri uri, Bundle extras);
}
