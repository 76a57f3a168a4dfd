/*
 * Wraps one result value so that two wrappers are equal exactly when their results are equal, null
 * included.
 */
package unnamed;

import java.util.Objects;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object obj) {
        this.result = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AsyncTypefaceResult) {
            if (Objects.equals(this.result, ((AsyncTypefaceResult) obj).result)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.result;
        // A null result hashes to 0, which matches equals, where two null results count as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
