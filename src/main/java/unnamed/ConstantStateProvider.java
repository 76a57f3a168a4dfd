/*
 * Serializer factory that ignores the type-argument serializers it is given and always returns the
 * one KSerializer it was built with.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class ConstantStateProvider extends SerializerFactory2 {
    public final KSerializer value;

    public ConstantStateProvider(KSerializer value) {
        this.value = value;
    }

    @Override
    public final KSerializer createSerializer(List typeArgumentsSerializers) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two providers are equal exactly when their wrapped serializers are equal, which matches
        // hashCode below.
        return (obj instanceof ConstantStateProvider) && Objects.equals(((ConstantStateProvider) obj).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
