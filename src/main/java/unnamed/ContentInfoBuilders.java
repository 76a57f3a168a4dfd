package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Static helpers around ContentInfo.Builder. ContentInfo exists only from API 31, so call these
 * only there.
 */
public abstract class ContentInfoBuilders {
    public static ContentInfo.Builder createBuilder(
            ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder fromInfo(ContentInfo payload) {
        return new ContentInfo.Builder(payload);
    }

    // Intentionally empty.
    public static void noOp() {}
}
