/*
 * Single shared instance of the saved-state serializer for Java Serializable values, adding no
 * behavior of its own.
 */
package unnamed;

import androidx.savedstate.serialization.serializers.JavaSerializableSerializer;

public final class JavaSerializableSingleton extends JavaSerializableSerializer {
    public static final JavaSerializableSingleton INSTANCE = new JavaSerializableSingleton();
}
