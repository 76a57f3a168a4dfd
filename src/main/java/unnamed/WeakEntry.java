package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakEntry extends com.google.common.collect.o3 {
    public final com.google.common.collect.o3 next;

    public WeakEntry(ReferenceQueue referenceQueue, Object obj, int i, com.google.common.collect.o3 next) {
        super(i, obj, referenceQueue);
        this.next = next;
    }

    @Override // unnamed.LinkedEntry
    public final LinkedEntry getNext() {
        return this.next;
    }
}
