/*
 * List with fast indexed access that can also return a sublist starting at a given index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList subListFrom(int index);
}
