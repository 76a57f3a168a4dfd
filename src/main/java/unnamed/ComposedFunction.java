/*
 * Composes two Guava functions so that apply runs g on the input and then f on that result, with
 * equality, hashing and text built from both parts.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ComposedFunction implements Function, Serializable {
    public final Function f;
    public final Function g;

    public ComposedFunction(Function f, Function g) {
        this.f = Preconditions.checkNotNull(f);
        this.g = Preconditions.checkNotNull(g);
    }

    @Override
    public final Object apply(Object input) {
        return this.f.apply(this.g.apply(input));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ComposedFunction) {
            ComposedFunction that = (ComposedFunction) obj;
            // Roles matter: a composition equals only another with the same g and the same f,
            // though the XOR in hashCode gives a pair with f and g swapped the same hash.
            return this.g.equals(that.g) && this.f.equals(that.f);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.g.hashCode() ^ this.f.hashCode();
    }

    @Override
    public final String toString() {
        return this.f + "(" + this.g + ")";
    }
}
