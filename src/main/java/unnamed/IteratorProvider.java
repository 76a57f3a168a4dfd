/*
 * Returns, as an Iterable, the object held in one of two static iterator fields, picked by id.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorProvider implements Iterable {
    public final int id;

    public IteratorProvider(int id) {
        this.id = id;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Only id 0 selects ChannelFactory; every other id, negatives included, selects
        // AppHelpers.
        switch (this.id) {
            case 0:
                return ChannelFactory.ITERATOR;
            default:
                return AppHelpers.ONE_COUNTER;
        }
    }
}
