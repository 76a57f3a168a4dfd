/*
 * Groups the settings and helpers for one image request. The last four fields are fixed at
 * creation, and the rest start null.
 */
package unnamed;

import java.util.List;

public final class ImageRequestOptions {
    public CacheKeyProvider dataFetcher;
    public com.bumptech.glide.load.engine.e engineKey;
    public uz0 transformation;
    public OptionsHolder placeholder;
    public OptionsHolder errorPlaceholder;
    public OptionsHolder overrideOptions;
    public e38 fallbackOptions;
    public SignatureKey signature;
    public List transformations;
    public DispatchWrapper fallback;
    public ResourceLruCache cacheStrategy;

    public final int flags = 4;
    public final ArrayMapCompat lock = new ArrayMapCompat(0);
    public final ChannelzErrorLog listeners = new ChannelzErrorLog(1);
    public final ObjectPool pool = new ObjectPool(14);
}
