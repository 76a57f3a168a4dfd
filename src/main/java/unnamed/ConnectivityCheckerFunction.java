/*
 * A function reference object that turns a Context into a coil3 ConnectivityChecker through the
 * library's factory function, with one shared instance.
 */
package unnamed;

import android.content.Context;

import coil3.network.ConnectivityCheckerKt;

import kotlin.jvm.functions.Function1;

public final class ConnectivityCheckerFunction extends FunctionReferenceBase implements Function1 {
    /**
     * The arguments record the referenced function's arity, owner, name and JVM signature for
     * reflection.
     */
    public static final ConnectivityCheckerFunction CONNECTIVITY_CHECKER = new ConnectivityCheckerFunction(1, ConnectivityCheckerKt.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a Context throws ClassCastException.
        return ConnectivityCheckerKt.ConnectivityChecker((Context) obj);
    }

    public ConnectivityCheckerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
