/*
 * Builds the "Data" log tag once at class load.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkTags {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("Data");
        // getClass throws on a null tag, which fails class initialisation.
        tagWithPrefix.getClass();
        TAG = tagWithPrefix;
    }
}
