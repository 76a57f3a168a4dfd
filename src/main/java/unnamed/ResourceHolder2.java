/*
 * Bundles a cache key and a fetcher with an always-empty list of extras, and rejects a null key or
 * fetcher at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder2
{
	public final CacheKey key;
	public final List extras;
	public final ResourceFetcher fetcher;

	public ResourceHolder2(final CacheKey sourceKey, final ResourceFetcher sourceFetcher)
	{
		// extras is the shared immutable empty list, so adding to it throws
		// UnsupportedOperationException.
		final List emptyExtras = Collections.EMPTY_LIST;
		ArgumentChecks.checkNotNull(sourceKey, "Argument must not be null");
		key = sourceKey;
		ArgumentChecks.checkNotNull(emptyExtras, "Argument must not be null");
		extras = emptyExtras;
		ArgumentChecks.checkNotNull(sourceFetcher, "Argument must not be null");
		fetcher = sourceFetcher;
	}
}
