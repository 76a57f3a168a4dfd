/*
 * Pairs a channel connectivity state with a gRPC Status as an immutable value that compares,
 * hashes and prints by both fields. Both fields are checked for null at construction.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.Status;

public final class ConnectionStateInfo {
    public final ChannelState state;
    public final Status status;

    public ConnectionStateInfo(ChannelState channelState, Status status) {
        this.state = Preconditions.checkNotNull(channelState, "state is null");
        this.status = Preconditions.checkNotNull(status, "status is null");
    }

    public static ConnectionStateInfo forState(ChannelState channelState) {
        // TRANSIENT_FAILURE is rejected because this factory always attaches Status.OK. Failure
        // states go through the constructor with a real status.
        Preconditions.checkArgument(channelState != ChannelState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
        return new ConnectionStateInfo(channelState, Status.OK);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionStateInfo)) {
            return false;
        }
        ConnectionStateInfo connectionStateInfo = (ConnectionStateInfo) obj;
        return this.state.equals(connectionStateInfo.state) && this.status.equals(connectionStateInfo.status);
    }

    @Override
    public final int hashCode() {
        // The hash is the XOR of the two field hashes, which is consistent with equals over both
        // fields.
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        // With an OK status only the state name prints. Otherwise the status follows it in
        // parentheses.
        if (this.status.isOk()) {
            return this.state.toString();
        }
        return this.state + "(" + this.status + ")";
    }
}
