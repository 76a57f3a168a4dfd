/*
 * Immutable five-field value holding the results of an installation request. Its equals, hashCode
 * and toString all cover the same fields in the same order (uri, fid, refreshToken, authToken,
 * responseCode), so equal objects always hash alike.
 */
package unnamed;

public final class InstallationResponse {
    public final TokenResult authToken;
    public final String fid;
    public final String refreshToken;
    public final ResponseCode responseCode;
    public final String uri;

    /**
     * Returns true for the same reference. Otherwise the argument must be an InstallationResponse
     * whose five fields each match, compared in order with the first mismatch ending in false. A
     * null field matches only a null field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String ownUri = this.uri;
            // The null-safe pattern avoids calling equals on a null field; the same shape repeats
            // for every field below.
            if (ownUri != null ? ownUri.equals(installationResponse.uri) : installationResponse.uri == null) {
                String ownFid = this.fid;
                if (ownFid != null ? ownFid.equals(installationResponse.fid) : installationResponse.fid == null) {
                    String ownRefreshToken = this.refreshToken;
                    if (ownRefreshToken != null ? ownRefreshToken.equals(installationResponse.refreshToken) : installationResponse.refreshToken == null) {
                        TokenResult ownAuthToken = this.authToken;
                        if (ownAuthToken != null ? ownAuthToken.equals(installationResponse.authToken) : installationResponse.authToken == null) {
                            ResponseCode ownResponseCode = this.responseCode;
                            ResponseCode otherResponseCode = installationResponse.responseCode;
                            if (ownResponseCode != null ? ownResponseCode.equals(otherResponseCode) : otherResponseCode == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each step XORs a field's hash into the running value and multiplies by 1000003, with int
     * overflow wrapping silently. A null field contributes 0, so an object with all fields null
     * hashes to 1000003 to the fifth power wrapped to 32 bits. The last field is XORed without a
     * final multiply.
     */
    @Override
    public final int hashCode() {
        String uri = this.uri;
        int hash1 = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int hash2 = (hash1 ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int hash3 = (hash2 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        TokenResult authToken = this.authToken;
        int hash4 = (hash3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        ResponseCode responseCode = this.responseCode;
        return hash4 ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    /**
     * Prints every field, including both tokens, by string concatenation, so null fields appear as
     * "null".
     */
    @Override
    public final String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }

    /**
     * Stores the arguments as given with no null checks or copying; any field may be null, and
     * equals and hashCode allow for that.
     */
    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
}
