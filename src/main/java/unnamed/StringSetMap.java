package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * A set of names together with a copy of a map from string keys to sets of values.
 */
public final class StringSetMap {

    public static final StringSetMap EMPTY = new StringSetMap(
            SetsKt.emptySet(),
            MapsKt.emptyMap()
    );
    public final Set names;
    public final LinkedHashMap valuesByName;

    /**
     * Creates an instance whose values are copied from {@code valuesByName}.
     */
    public StringSetMap(Set names, Map valuesByName){
        // Only the map is copied. The value sets and names are stored by reference, so later
        // changes to them show here.
        LinkedHashMap copy = new LinkedHashMap();
        // Keys must be Strings and values Sets, or the casts throw. Insertion order of the source
        // is kept.
        for (Map.Entry map : (Set<Map.Entry>) valuesByName.entrySet()) {
            copy.put(
                    (String) map.getKey(),
                    (Set) map.getValue()
            );
        }

        this.names = names;
        this.valuesByName = copy;
    }
}
