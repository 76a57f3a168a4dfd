/*
 * Looks up one application-protocol reflection method chosen by kind as a privileged action: 0
 * gives SSLEngine.getApplicationProtocol(), 1 gives
 * SSLParameters.setApplicationProtocols(String[]), and any other value gives
 * SSLSocket.getApplicationProtocol(). run throws NoSuchMethodException when the running platform
 * lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ApplicationProtocolMethodLookup implements PrivilegedExceptionAction {
    public final int kind;

    public ApplicationProtocolMethodLookup(int kind) {
        this.kind = kind;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws NoSuchMethodException {
        switch (this.kind) {
            case 0:
                return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
            case 1:
                return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
            // Every kind other than 0 or 1, negatives included, lands here.
            default:
                return SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
        }
    }
}
