/*
 * Value type that pairs a client type with Android client details; equals, hashCode and toString
 * all use both fields, and only clientType is handled as nullable.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (object != this) {
            if (object instanceof ClientInfoBase) {
                ClientInfo other = (ClientInfo) object;
                // clientType is compared null-safely, while androidClientInfo is compared directly
                // and is expected non-null.
                if (this.clientType == null ? other.clientType == null : this.clientType.equals(other.clientType)) {
                    if (this.androidClientInfo.equals(other.androidClientInfo)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object object = this.clientType;
        int n = object == null ? 0 : object.hashCode();
        // Example: a null clientType gives n = 0, so the result is (0 ^ 1000003) * 1000003,
        // wrapping on int overflow, XOR androidClientInfo.hashCode().
        return (n ^ 1000003) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
