/*
 * Resolvable future that describes itself while pending using its completer's owner: the owner's
 * tag in brackets while it is reachable, otherwise a fixed notice.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CompleterFuture extends AbstractResolvableFuture {
    public final WeakFutureWrapper completer;

    public CompleterFuture(WeakFutureWrapper completer) {
        this.completer = completer;
    }

    @Override
    public String pendingToString() {
        WeakFutureWrapper wrapper = completer;
        Object obj = wrapper.ownerRef.get();

        if (obj != null) {
            // The owner is cast to FutureCompleter, so an owner of another type throws
            // ClassCastException.
            return StringBuilderUtils.appendAll(new StringBuilder("tag=["), ((FutureCompleter) obj).tag, "]");

        } else {
            return "Completer object has been garbage collected, future will fail soon";
        }
    }
}
