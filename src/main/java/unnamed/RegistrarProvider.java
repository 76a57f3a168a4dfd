/*
 * Supplies a value by kind. Kind 0 treats the stored value as a class name and builds a
 * ComponentRegistrar through reflection with its no-argument constructor. Any other kind wraps the
 * value in an AppComponentHolder. Each get call creates a new instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

public final class RegistrarProvider implements ValueProvider2 {
  public final int kind;
  public final Object value;

  public RegistrarProvider(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }
  
  @Override
  public Object get() {
    switch (this.kind) {
      case 0: {
        String className = (String) this.value;
        ComponentRegistrar registrar = null;

        try {
          Class<?> clazz = Class.forName(className);
          // The check runs before instantiation, so a class that is not a registrar is never
          // constructed; this AppException is not caught by the clauses below and propagates.
          if(!ComponentRegistrar.class.isAssignableFrom(clazz)) {
            throw new AppException("Class " + className + " is not an instance of com.google.firebase.components.ComponentRegistrar");
          }

          // Needs a declared no-argument constructor. A missing one arrives as
          // NoSuchMethodException, and an exception thrown by the constructor arrives wrapped in
          // InvocationTargetException; both become AppException.
          Object instance = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
          registrar = (ComponentRegistrar)instance;
        } catch (ClassNotFoundException e) {
          // A missing registrar class yields no registrar.
        } catch (IllegalAccessException e) {
          throw new AppException("Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
          throw new AppException("Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
          throw new AppException("Could not instantiate " + className, e);
        } catch (InvocationTargetException e) {
          throw new AppException("Could not instantiate " + className, e);
        }

        return registrar;
      }
      default:
        // The cast throws ClassCastException if value is of another type.
        return new AppComponentHolder((com.google.firebase.a_2) this.value);
    }
  }
}
