/*
 * Returns the shared ListWrapperSerializer instance on every call rather than building a new
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
public final class SerializerProvider {

    public final KSerializer serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
