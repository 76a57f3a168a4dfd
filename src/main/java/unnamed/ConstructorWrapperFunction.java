/*
 * A one-argument function object that wraps a reflected Java constructor in a
 * ReflectJavaConstructor. The shared INSTANCE passes arity 1, the owner class, and the
 * constructor's name and JVM signature to the base class as reference metadata.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaConstructor;

public final class ConstructorWrapperFunction extends FunctionReferenceBase implements Function1 {
   public static final ConstructorWrapperFunction INSTANCE = new ConstructorWrapperFunction(1, ReflectJavaConstructor.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

   public ConstructorWrapperFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      // The cast throws ClassCastException for any argument that is not a Constructor, and each
      // call builds a new wrapper.
      Constructor constructor = (Constructor)value;
      return new ReflectJavaConstructor(constructor);
   }
}
