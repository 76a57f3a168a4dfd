/*
 * Marker type that joins java.util.List with IterableMarker and declares no members of its own.
 */
package unnamed;

import java.util.List;

public interface ExtendedReadOnlyList extends List, IterableMarker {
}
