/*
 * Callbacks for a media browser connection, each given the Messenger involved: a failed
 * connection, children loaded for a parent id with option bundles, and a successful connection
 * with its session token and extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import java.util.List;

public abstract interface ServiceCallbacks {

    public abstract void onConnectionFailed(Messenger messenger);

    public abstract void onLoadChildren(Messenger messenger, String parentId, List list, Bundle options, Bundle notifyOptions);

    public abstract void onServiceConnected(Messenger messenger, String name, MediaSessionCompat$Token token, Bundle extras);
}
