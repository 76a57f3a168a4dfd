/*
 * Editing handle for one cache entry, exposing its data and metadata paths, abort, and commit to a
 * snapshot.
 */
package unnamed;

import java.io.IOException;

import okio.Path;

public interface DiskCacheEditor {
    void abort() throws IOException;

    Path getData() throws IOException;

    Path getMetadata() throws IOException;

    DiskCacheKey commitAndOpenSnapshot() throws IOException;
}
