/*
 * Looks up the sun.misc.Unsafe instance by scanning the fields Unsafe declares, making each one
 * accessible and returning the first field value that is an Unsafe, or null if none is. As a
 * PrivilegedExceptionAction it can be passed to AccessController.doPrivileged, and run performs
 * the same lookup.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static sun.misc.Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = sun.misc.Unsafe.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (sun.misc.Unsafe.class.isInstance(obj)) {
                return sun.misc.Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
