/*
 * Validated settings for one paged load: start position, load size, page size and whether
 * placeholders are on.
 */
package unnamed;

public final class LoadParams {
    public final boolean placeholdersEnabled;
    public final int loadSize;
    public final int pageSize;
    public final int startPosition;

    public LoadParams(int startPosition, int loadSize, int pageSize, boolean placeholdersEnabled) {
        this.startPosition = startPosition;
        this.loadSize = loadSize;
        this.pageSize = pageSize;
        this.placeholdersEnabled = placeholdersEnabled;
        // Each value is checked after it is assigned. Any negative value makes the constructor
        // throw, with a message built from that value; zero passes.
        if (startPosition < 0) {
            BindingErrors.throwIllegalState(PathBuilder.concatIntAndString(startPosition, "invalid start position: "));
            throw null;
        }
        if (loadSize < 0) {
            BindingErrors.throwIllegalState(PathBuilder.concatIntAndString(loadSize, "invalid load size: "));
            throw null;
        }
        if (pageSize < 0) {
            BindingErrors.throwIllegalState(PathBuilder.concatIntAndString(pageSize, "invalid page size: "));
            throw null;
        }
    }
}
