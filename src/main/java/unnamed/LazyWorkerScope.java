/*
 * A delegating member scope whose worker scope comes from the given function, held in a
 * LockedLazyValue bound to the storage manager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyWorkerScope extends DelegatingScope {
    public final LockedLazyValue lazyScope;

    public LazyWorkerScope(StorageManager storageManager, Function0 function0) {
        // The function is wrapped in an IndexedInvoker with index 4. The storage manager must be a
        // LockingStorageManager, or the cast throws ClassCastException.
        IndexedInvoker indexedInvoker = new IndexedInvoker(4, function0);
        this.lazyScope = new LockedLazyValue((LockingStorageManager) storageManager, indexedInvoker);
    }

    @Override
    public final MemberScope getWorkerScope() {
        // The lazy result is cast to MemberScope, so the function must produce one.
        return (MemberScope) this.lazyScope.invoke();
    }
}
