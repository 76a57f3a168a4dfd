/*
 * Serializable holder of three values with component-wise equality, hashing and a tuple-style
 * toString. Serializing succeeds only if the components themselves are serializable.
 */
package unnamed;

import java.util.Objects;
import java.io.Serializable;

public final class TripleValue implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleValue(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleValue)) {
            return false;
        }
        TripleValue tripleValue = (TripleValue) obj;
        // Objects.equals lets any component be null, and two nulls match.
        if (!Objects.equals(this.first, tripleValue.first)) {
            return false;
        }
        if (!Objects.equals(this.second, tripleValue.second)) {
            return false;
        }
        if (Objects.equals(this.third, tripleValue.third)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Standard 31 chain with null counting as 0. For example, component hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        return hashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces "(a, b, c)", and a null component prints as null.
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(", ");
        sb.append(this.third);
        sb.append(")");
        return sb.toString();
    }
}
