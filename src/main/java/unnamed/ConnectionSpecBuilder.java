/*
 * Collects the TLS settings of a connection spec: whether TLS is used, the cipher suite names, the
 * TLS version names and the extension flag. A builder starts either as a copy of an existing
 * ConnectionSpecConfig or from a bare tls flag. Both setters turn typed entries into their
 * javaName strings and refuse to run when tls is false.
 */
package unnamed;

public final class ConnectionSpecBuilder {

    public final boolean tls;
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean supportsExtensions;

    public ConnectionSpecBuilder(ConnectionSpecConfig connectionSpec) {
        this.tls = connectionSpec.tls;
        this.cipherSuites = connectionSpec.cipherSuites;
        this.tlsVersions = connectionSpec.tlsVersions;
        this.supportsExtensions = connectionSpec.supportsTlsExtensions;
    }

    /**
     * Starts with null cipherSuites and tlsVersions and with supportsExtensions false until they
     * are set.
     */
    public ConnectionSpecBuilder(boolean tls) {
        this.tls = tls;
    }

    public final void cipherSuites(CipherSuiteEntry... cipherSuites) {
        if (this.tls) {
            String[] strings = new String[cipherSuites.length];
            for (int i = 0; i < cipherSuites.length; i++) {
                strings[i] = cipherSuites[i].javaName;
            }
            this.cipherSuites = strings;
            return;
        }
        CompatHelpers.throwIllegalStateMessage("no cipher suites for cleartext connections");
    }

    public final void tlsVersions(TlsVersionEntry... tlsVersions) {
        if (this.tls) {
            // An empty cipher suite list is accepted as an empty array, but an empty version list
            // is refused here and tlsVersions is left unchanged.
            if (tlsVersions.length != 0) {
                String[] strings = new String[tlsVersions.length];
                for (int i = 0; i < tlsVersions.length; i++) {
                    strings[i] = tlsVersions[i].javaName;
                }
                this.tlsVersions = strings;
                return;
            }
            TaskDispatcher.throwIllegalArgument("At least one TlsVersion is required");
            return;
        }
        CompatHelpers.throwIllegalStateMessage("no TLS versions for cleartext connections");
    }
}
