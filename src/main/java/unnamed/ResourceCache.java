/*
 * State holder for a bounded cache: a maximum size, a Stopwatch, an expiry time, the last entry,
 * an in-use flag and an insertion-ordered LinkedHashMap of entries, with no behavior of its own.
 */
package unnamed;

import com.google.common.base.Stopwatch;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class ResourceCache {
	public static final Logger logger = Logger.getLogger(ResourceCache.class.getName());
	public final Stopwatch stopwatch;
	public final long maxSize;
	public long expiryTime;
	public EntryStatus lastEntry;
	public LinkedHashMap entries = new LinkedHashMap();
	public boolean inUse;

	public ResourceCache(long maxSize, Stopwatch stopwatch) {
		this.maxSize = maxSize;
		this.stopwatch = stopwatch;
	}
}
