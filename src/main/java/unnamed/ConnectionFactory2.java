/*
 * Deferred call that, when invoked, passes its stored connection handle and name to one of three
 * static ConnectionPoolImpl functions chosen by kind.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;

import kotlin.jvm.functions.Function0;

public final class ConnectionFactory2 implements Function0 {
    public final int kind;
    public final ConnectionHandle handle;
    public final String name;

    public ConnectionFactory2(ConnectionHandle connectionHandle, String str, int i) {
        this.kind = i;
        this.handle = connectionHandle;
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 select the first two calls; every other value, including negative ones,
        // falls through to the third.
        switch (this.kind) {
            case 0:
                ConnectionHandle connectionHandle = this.handle;
                String str = this.name;
                return ConnectionPoolImpl.e(connectionHandle, str);
            case 1:
                ConnectionHandle connectionHandle2 = this.handle;
                String str2 = this.name;
                return ConnectionPoolImpl.g(connectionHandle2, str2);
            default:
                ConnectionHandle connectionHandle3 = this.handle;
                String str3 = this.name;
                return ConnectionPoolImpl.i(connectionHandle3, str3);
        }
    }
}
