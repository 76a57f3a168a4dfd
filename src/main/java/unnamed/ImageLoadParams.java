/*
 * Immutable options for loading one image; only uri is checked, and a null uri makes the
 * constructor throw NullPointerException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.util.Preconditions;

public final class ImageLoadParams {
    public final Uri uri;
    public final int width;
    public final int height;
    public final boolean useCache;
    public final int quality;

    public ImageLoadParams(
        final Uri uri,
        final int width,
        final int height,
        final boolean useCache,
        final int quality
    ) {
        this.uri = Preconditions.checkNotNull(uri);
        // width, height and quality are stored as given, with no range check.
        this.width = width;
        this.height = height;
        this.useCache = useCache;
        this.quality = quality;
    }
}
