/*
 * Closeable handle whose owner is released when the count of open references drops to zero. The
 * count starts at 1 for the creator. close is synchronized, so concurrent closes decrement one at
 * a time; if refCount is raised to 2, only the second close calls release.
 */
package unnamed;

import android.graphics.Rect;

import java.io.Closeable;

public final class RefCountedHandle implements Closeable {
    public final ResourceOwner owner;
    public final int itemIndex;
    public final int spanCount;
    public final int maxSize;
    public int refCount;

    public RefCountedHandle(
        ResourceOwner owner,
        int itemIndex,
        Rect rect,
        int spanCount,
        int maxSize
    ) {
        this.owner = owner;
        this.itemIndex = itemIndex;
        new Rect().set(rect);
        this.spanCount = spanCount;
        this.maxSize = maxSize;
        this.refCount = 1;
    }

    @Override
    synchronized public void close() {
        --this.refCount;
        if (this.refCount == 0) {
            this.owner.release();
        }
    }
}
