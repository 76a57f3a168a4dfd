/*
 * Static helpers that build serializers around other serializers, each first rejecting null
 * arguments through getClass().
 */
package unnamed;

import kotlin.reflect.KClass;

public abstract class SerializerFactory {
   public static final ClassBoundSerializer createSealedSerializer(KClass baseClass, ValueSerializer compositeEncoder) {
      baseClass.getClass();
      compositeEncoder.getClass();
      return new ClassBoundSerializer(baseClass, compositeEncoder);
   }

   public static final KeyValueSerializer createPairSerializer(ValueSerializer keySerializer, ValueSerializer valueSerializer) {
      keySerializer.getClass();
      valueSerializer.getClass();
      return new KeyValueSerializer(keySerializer, valueSerializer, 1);
   }

   public static final ValueSerializer makeNullable(ValueSerializer serializer) {
      serializer.getClass();
      // Returns the argument itself when its descriptor already reports nullable, which avoids
      // adding a second wrapper.
      if (serializer.getDescriptor().isNullable()) {
         return serializer;
      }
      return new NullableValueSerializer(serializer);
   }
}
