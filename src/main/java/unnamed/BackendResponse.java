/*
 * Immutable value that pairs a backend status with a wait in milliseconds before the next request,
 * with value-based equality, hashing and text form.
 */
package unnamed;

public final class BackendResponse {
    public final long far;
    public final BackendStatus status;

    /**
     * The status must be non-null. A null status goes to ThrowHelper.throwNullPointer with the
     * message "Null status", and no field is set.
     */
    public BackendResponse(BackendStatus backendStatus, long waitMillis) {
        if (backendStatus != null) {
            this.status = backendStatus;
            this.far = waitMillis;
            return;
        }
        ThrowHelper.throwNullPointer("Null status");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            if (this.status.equals(backendResponse.status) && this.far == backendResponse.far) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.far;
        // The long is folded to 32 bits by xoring its high and low halves, then mixed with the
        // status hash through the 1000003 multiplier. Equals compares the same two fields, so
        // equal objects hash alike.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=").append(this.status).append(", nextRequestWaitMillis=");
        return SqlTextJoiner.appendAndBuild(this.far, "}", builder);
    }
}
