package unnamed;

import android.content.ClipData;

/**
 * Class containing {@link ClipData} instance.
 */
public final class ClipDataHolder {
    /**
     * Holds the given reference as passed; null is not rejected.
     */
    public final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}
