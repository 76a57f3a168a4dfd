/*
 * An immutable pair of an ObserverTarget and an int index.
 */
package unnamed;

public class ScopedIndex {
    public final ObserverTarget target;
    public final int index;

    public ScopedIndex(ObserverTarget obj, int i) {
        this.target = obj;
        this.index = i;
    }
}
