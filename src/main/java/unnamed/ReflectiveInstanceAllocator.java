/*
 * Builds instances by calling a stored static method with the class and a fixed id, once the type
 * passes an instantiability check.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Instantiates classes through a reflected static factory method.
 */
public final class ReflectiveInstanceAllocator extends UnsafeAllocator {

    public final Method newInstanceMethod;
    public final int constructorId;

    public ReflectiveInstanceAllocator(Method newInstanceMethod, int constructorId) {
        this.newInstanceMethod = newInstanceMethod;
        this.constructorId = constructorId;
    }

    @Override
    public final Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException {
        String oops = ImageReaderWrapper.checkInstantiable(c);
        // A non-null message from checkInstantiable marks the type as not instantiable;
        // TaskDispatcher.fail receives the message and null is returned.
        if (oops != null) {
            TaskDispatcher.fail("UnsafeAllocator is used for non-instantiable type: " + oops);
            
            return null;
        }

        // The null receiver requires newInstanceMethod to be static, and constructorId is
        // autoboxed as its second argument.
        return newInstanceMethod.invoke(null, c, constructorId);
    }
}
