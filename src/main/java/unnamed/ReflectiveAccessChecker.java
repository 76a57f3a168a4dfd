/*
 * Access policy that answers canAccess by calling the given Method reflectively on the accessible
 * object, with the target object as the only argument.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends ReflectionAccessPolicy {
    public final Method canAccess;

    public ReflectiveAccessChecker(Method method) {
        this.canAccess = method;
    }

    @Override
    public final boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        try {
            return ((Boolean) this.canAccess.invoke(accessibleObject, new Object[]{obj})).booleanValue();
        } catch (Exception e) {
            // Any failure, including an exception thrown by the method itself, is rethrown as a
            // runtime exception with this message. The false return is reached only if that helper
            // returns.
            ExceptionThrower.throwRuntimeWithCause("Failed invoking canAccess", e);
            return false;
        }
    }
}
