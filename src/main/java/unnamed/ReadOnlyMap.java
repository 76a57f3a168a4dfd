/*
 * Marker interface combining Map with IterableMarker; it declares no members of its own.
 */
package unnamed;

import java.util.Map;

public interface ReadOnlyMap extends Map, IterableMarker {
}
