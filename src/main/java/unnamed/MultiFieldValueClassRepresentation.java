/*
 * Describes a value class backed by several properties. They are kept both as the given list and
 * as a name-to-type map, which is built once in the constructor and used for name lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueClassRepresentation;

public final class MultiFieldValueClassRepresentation extends ValueClassRepresentation {
    public final ArrayList underlyingProperties;
    public final Map underlyingPropertyNamesToTypes;

    public MultiFieldValueClassRepresentation(ArrayList arrayList) {
        super(null);
        this.underlyingProperties = arrayList;
        // toMap builds the map from the list's pairs; if two pairs share a name, the later one
        // wins.
        this.underlyingPropertyNamesToTypes = kotlin.collections.MapsKt.toMap(arrayList);
    }

    @Override
    public final boolean containsPropertyWithName(JavaMemberContext name) {
        // A plain key lookup on the map built in the constructor.
        return this.underlyingPropertyNamesToTypes.containsKey(name);
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingProperties + ")";
    }
}
