/*
 * Error outcome of a load that holds its Throwable. Equality, hash and text are all derived from
 * that throwable.
 */
package unnamed;

public final class LoadResultError extends LoadResult2 {
    public final Throwable throwable;

    public LoadResultError(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal when obj is the same object, or another LoadResultError whose throwable is equal
        // under the throwable's equals.
        if (this != obj) {
            if (obj instanceof LoadResultError) {
                LoadResultError loadResultError = (LoadResultError) obj;
                if (this.throwable.equals(loadResultError.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        // The text places the throwable's toString between bar-prefixed lines and passes it
        // through kotlin.text.c.r0 before returning.
        return kotlin.text.c.r0("LoadResult.Error(\n                    |   throwable: " + this.throwable + "\n                    |) ");
    }
}
