/*
 * Reflective caller that writes one field. call checks the argument array, then sets the field on
 * the first argument, or on no instance when there is no receiver class, to the last argument, and
 * returns Unit. When required is true, a null value is rejected before any write.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.calls.CallerImpl;

public abstract class NonNullFieldSetter extends CallerImpl {
   public final boolean required;

   public NonNullFieldSetter(Field field, boolean required, boolean hasReceiver) {
      // Return type is void; with no receiver the instance class is null, so call writes a static
      // field. The single parameter type is the field's generic type.
      super(field, void.class, hasReceiver ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()}, null);
      this.required = required;
   }

   @Override
   public Object call(Object[] args) throws IllegalAccessException {
      this.checkArguments(args);
      ((Field) this.getMember())
         .set(this.getInstanceClass() != null ? ArraysKt.first(args) : null, ArraysKt.last(args));
      return Unit.INSTANCE;
   }

   @Override
   public void checkArguments(Object[] args) {
      super.checkArguments(args);
      // E.g. a required setter called with a null last argument throws before Field.set runs.
      if (this.required && ArraysKt.last(args) == null) {
         TaskDispatcher.throwIllegalArgument("null is not allowed as a value for this property.");
      }
   }
}
