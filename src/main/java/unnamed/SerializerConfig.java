/*
 * Holds a SerializersModule. DEFAULT wraps the saved-state library's default serializers module.
 */
package unnamed;

import androidx.savedstate.serialization.SavedStateConfigurationKt;

public final class SerializerConfig {

    public static final SerializerConfig DEFAULT =
            new SerializerConfig(SavedStateConfigurationKt.DEFAULT_SERIALIZERS_MODULE);

    public final SerializersModule serializersModule;

    public SerializerConfig(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }
}
