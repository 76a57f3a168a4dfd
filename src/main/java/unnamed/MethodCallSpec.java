/*
 * Holds a receiver type, an array of argument lists and a reflected Method; the constructor stores
 * the array reference without copying it.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodCallSpec {
    public final ReceiverType receiver;
    public final List[] argumentLists;
    public final Method method;

    public MethodCallSpec(ReceiverType receiver, List[] argumentLists, Method method) {
        this.receiver = receiver;
        this.argumentLists = argumentLists;
        this.method = method;
    }
}
