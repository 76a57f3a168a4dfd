/*
 * Callback that receives either the loaded emoji MetadataRepo or the cause of failure.
 */
package unnamed;

import androidx.emoji2.text.MetadataRepo;

public abstract class EmojiInitCallback {
    public abstract void onFailed(Throwable throwable);

    public abstract void onInitialized(MetadataRepo metadataRepo);
}
