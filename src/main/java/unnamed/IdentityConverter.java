/*
 * Guava-style identity Converter: both directions return the input unchanged, and the shared
 * serializable IDENTITY instance is its own reverse.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class IdentityConverter extends Converter implements Serializable {
    public static final IdentityConverter IDENTITY = new IdentityConverter();

    @Override
    public final Object doForward(Object value) {
        return value;
    }

    @Override
    public final Object doBackward(Object value) {
        return value;
    }

    @Override
    public final Converter reverse() {
        return this;
    }

    @Override
    public final Converter doAndThen(Converter converter) {
        // Identity followed by another converter behaves as that converter, so the other converter
        // is returned as is, after a null check whose message names otherConverter.
        return Preconditions.checkNotNull(converter, "otherConverter");
    }

    @Override
    public final String toString() {
        return "Converter.identity()";
    }
}
