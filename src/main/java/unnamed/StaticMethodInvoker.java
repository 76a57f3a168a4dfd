/*
 * Validates arguments with checkArguments, then invokes with a null receiver, as reflection
 * requires for static methods; reflective exceptions propagate to the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a static method with the provided args.
 */
public final class StaticMethodInvoker extends ReflectiveMethodCaller {

  public StaticMethodInvoker(Method method, boolean isVarargs, int type) {
    super(method, isVarargs, type);
  }

  @Override
  public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    checkArguments(args);
    return callMethod(null, args);
  }
}
