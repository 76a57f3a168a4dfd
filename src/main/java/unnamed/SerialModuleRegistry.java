package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Receives contextual and polymorphic registrations.
 */
public interface SerialModuleRegistry {
    /**
     * Registers a serializer for the given class.
     */
    void contextual(KClass kClass, KSerializer serializer);

    /**
     * Registers a serializer provider for the given class.
     */
    void contextual(KClass kClass, Function1 serializerProvider);

    /**
     * Registers a serializer for a subclass of a polymorphic base class.
     */
    void polymorphic(
        KClass baseClass, KClass actualClass, KSerializer actualSerializer);

    /**
     * Registers the default serializer provider for a polymorphic base class.
     */
    void polymorphicDefaultSerializer(KClass baseClass,
        Function1 defaultSerializerProvider);

    /**
     * Registers the default deserializer provider for a polymorphic base class.
     */
    void polymorphicDefaultDeserializer(KClass baseClass,
        Function1 defaultDeserializerProvider);
}
