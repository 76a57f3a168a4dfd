/*
 * Pairs a path and a value with a parent node; only the iterator field may change after
 * construction.
 */
package unnamed;

import java.nio.file.Path;
import java.util.Iterator;

public final class PathNode {
    public final Path path;
    public final Object value;
    public final PathNode parent;
    public Iterator iterator;

    public PathNode(Path path, Object obj, PathNode pathNode) {
        this.path = path;
        this.value = obj;
        this.parent = pathNode;
    }
}
