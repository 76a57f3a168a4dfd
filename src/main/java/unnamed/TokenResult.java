/*
 * Immutable result of a token request: the token string, its expiration timestamp and a response
 * code. newBuilder returns a TokenResultBuilder with the expiration preset to 0L. equals, hashCode
 * and toString all use the three fields and tolerate null token and code.
 */
package unnamed;

public final class TokenResult {

    public final String token;

    public final long tokenExpirationTimestamp;

    public final TokenResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, TokenResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static TokenResultBuilder newBuilder() {
        TokenResultBuilder builder = new TokenResultBuilder();
        // The expiration starts at 0L unless the caller sets another value.
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult other = (TokenResult) obj;
            String str = other.token;
            String str2 = this.token;
            // Two null tokens count as equal, and a null token never equals a non-null one; the
            // response code is compared the same way.
            if (str2 == null ? str == null : str2.equals(str)) {
                if (this.tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                    TokenResponseCode otherCode = other.responseCode;
                    TokenResponseCode code = this.responseCode;
                    if (code == null ? otherCode == null : code.equals(otherCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.token;
        int tokenHash = str == null ? 0 : str.hashCode();
        long j = this.tokenExpirationTimestamp;
        // Each step XORs in one field's hash and multiplies by 1000003. The long timestamp is
        // folded to an int by XORing its high and low 32 bits, and null fields contribute 0.
        int i = (((tokenHash ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        TokenResponseCode code = this.responseCode;
        return i ^ (code != null ? code.hashCode() : 0);
    }

    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }
}
