/*
 * OkHttp interceptor that lets a request continue down the chain only while the connection manager
 * reports a connection.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ConnectivityInterceptor implements Interceptor {
    public final ConnectionManager connectivity;

    public ConnectivityInterceptor(ConnectionManager connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectionManager connectionManager = this.connectivity;
        if (connectionManager.isConnected()) {
            return chain.proceed(chain.request());
        } else {
            // Throwing here means the request is never handed to the rest of the chain, so no
            // network attempt is made while offline.
            throw new OutputOverflowException("No internet connection");
        }
    }
}
