/*
 * Immutable value holding a gRPC method descriptor, its request headers and the call options. Each
 * is rejected with a NullPointerException naming it when null. Equality, hash code and text form
 * are all built from exactly these three fields, so two instances made from equal parts match and
 * hash alike, for example as map keys.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

public final class CallIdentity extends vj7 {
    public final CallOptions callOptions;
    public final Metadata headers;
    public final MethodDescriptor method;


    public CallIdentity(MethodDescriptor method, Metadata headers, CallOptions callOptions) {
        super();
        this.method = Preconditions.checkNotNull(method, "method");
        this.headers = Preconditions.checkNotNull(headers, "headers");
        this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if(this == other) {
            return true;
        }

        // Compares exact classes, so an instance of any other class, including another vj7
        // subclass, is never equal.
        if(other != null && (CallIdentity.class == other.getClass())) {
            CallIdentity that = (CallIdentity)other;
            if(Objects.equal(this.callOptions, that.callOptions) && (Objects.equal(this.headers, that.headers)) && (Objects.equal(this.method, that.method))) {
                equal = true;
            }

            return equal;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{this.callOptions, this.headers, this.method});
    }

    @Override
    public final String toString() {
        return "[method=" + this.method + " headers=" + this.headers + " callOptions=" + this.callOptions + "]";
    }
}
