package unnamed;

import android.util.Log;

public abstract class MediaSessionDebug {
    public static final boolean DEBUG = Log.isLoggable("MediaSessionManager", Log.DEBUG);
}
