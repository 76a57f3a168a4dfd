/*
 * Iterator over a Guava local cache whose kind picks what next() yields: kinds 1 and 2 return
 * field c or d of the object super.c() returns, and any other kind returns the base iterator's
 * element.
 */
package unnamed;

import com.google.common.cache.LocalCache;

public final class CacheIterator extends com.google.common.cache.p {
    public final int kind;

    public CacheIterator(LocalCache this$0, int i) {
        super(this$0);
        this.kind = i;
    }

    @Override // com.google.common.cache.p
    public Object next() {
        switch (kind) {
            case 1:
                return super.c().c;
            case 2:
                return super.c().d;
            default:
                return super.next();
        }
    }
}
