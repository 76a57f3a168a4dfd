/*
 * Pairs an executor with a key. Equality and hashing use only the key, so two pairs with the same
 * key but different executors count as one entry in sets and maps.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair2 {
    public final ExecutorKey key;
    public final Executor executor;

    public ExecutorPair2(ExecutorKey key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ExecutorPair2)) {
            return false;
        }
        // Keys are compared by identity (==), while hashCode uses key.hashCode(). A null key
        // therefore makes hashCode throw.
        return this.key == ((ExecutorPair2) obj).key;
    }

    public int hashCode() {
        return this.key.hashCode();
    }
}
