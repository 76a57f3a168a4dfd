/*
 * Holds one immutable installation record: the installation id, its registration status, the auth
 * and refresh tokens, the token lifetime and creation time in seconds, and an error text.
 * toBuilder copies every field into an InstallationEntryBuilder so that a changed copy can be
 * made. equals, hashCode and toString each cover all seven fields in the same order. The string
 * fields may be null throughout, but equals and hashCode dereference registrationStatus.
 */
package unnamed;

public final class PersistedInstallationEntry {
    public static final int DEFAULT_FLAGS = 0;
    public final String authToken;
    public final String firebaseInstallationId;
    public final String fisError;
    public final long expiresInSecs;
    public final InstallationStatus registrationStatus;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;

    static {
        if (InstallationStatus.ATTEMPT_MIGRATION == null) {
            NullChecks.reportNull("Null registrationStatus");
        }
    }

    /**
     * Stores the arguments as given, with no checks. The positional order is id, status, auth
     * token, refresh token, lifetime, creation time, error.
     */
    public PersistedInstallationEntry(String str, InstallationStatus installationStatus, String str2, String str3, long j, long j2, String str4) {
        this.firebaseInstallationId = str;
        this.registrationStatus = installationStatus;
        this.authToken = str2;
        this.refreshToken = str3;
        this.expiresInSecs = j;
        this.tokenCreationEpochInSecs = j2;
        this.fisError = str4;
    }

    public final InstallationEntryBuilder toBuilder() {
        // Each call makes a new builder, so changes to it never touch this entry.
        InstallationEntryBuilder builder = new InstallationEntryBuilder();
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.registrationStatus = this.registrationStatus;
        builder.authToken = this.authToken;
        builder.refreshToken = this.refreshToken;
        builder.expiresInSecs = this.expiresInSecs;
        builder.tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
        builder.fisError = this.fisError;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry) obj;
            // Two strings match when both are null or both are equal, and the two longs compare by
            // value. registrationStatus.equals throws NullPointerException when this entry's
            // status is null.
            if ((this.firebaseInstallationId == null ? persistedInstallationEntry.firebaseInstallationId == null : this.firebaseInstallationId.equals(persistedInstallationEntry.firebaseInstallationId)) && this.registrationStatus.equals(persistedInstallationEntry.registrationStatus) && (this.authToken == null ? persistedInstallationEntry.authToken == null : this.authToken.equals(persistedInstallationEntry.authToken)) && (this.refreshToken == null ? persistedInstallationEntry.refreshToken == null : this.refreshToken.equals(persistedInstallationEntry.refreshToken)) && this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                return this.fisError == null ? persistedInstallationEntry.fisError == null : this.fisError.equals(persistedInstallationEntry.fisError);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.firebaseInstallationId;
        // Each step XORs in a field's hash and multiplies by 1000003, with a null string counting
        // as 0, so entries that are equal by equals give equal hashes.
        int hashCode = ((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003;
        String str2 = this.authToken;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        long j = this.expiresInSecs;
        // A long is folded by XORing its high and low 32 bits. For example, 4294967301 (high half
        // 1, low half 5) becomes 1 ^ 5 = 4.
        int i = (hashCode3 ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.tokenCreationEpochInSecs;
        int i2 = (i ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003;
        String str4 = this.fisError;
        return i2 ^ (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output reads like PersistedInstallationEntry{firebaseInstallationId=...,
        // registrationStatus=..., ...}. StringBuilder prints a null field appended before fisError
        // as null.
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return StringAppender.appendAndBuild(sb, this.fisError, "}");
    }
}
