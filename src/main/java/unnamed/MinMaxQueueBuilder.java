/*
 * Builds a Guava MinMaxPriorityQueue from a required comparator. It sizes the initial storage from
 * expectedSize, maximumSize and the elements, then offers each element in iteration order.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.MinMaxPriorityQueue;

import java.util.Comparator;
import java.util.Iterator;

public final class MinMaxQueueBuilder {
    public final Comparator comparator;
    public int expectedSize = -1;
    public int maximumSize = Integer.MAX_VALUE;

    public MinMaxQueueBuilder(Comparator comparator) {
        // A null comparator fails here with NullPointerException rather than at the first
        // comparison.
        this.comparator = Preconditions.checkNotNull(comparator);
    }

    public final MinMaxPriorityQueue build(Iterable elements) {
        MinMaxPriorityQueue minMaxPriorityQueue = new MinMaxPriorityQueue(this, MinMaxPriorityQueue.initialQueueSize(this.expectedSize, this.maximumSize, elements), null);
        Iterator iterator = elements.iterator();
        while(iterator.hasNext()){
            minMaxPriorityQueue.offer(iterator.next());
        }
        return minMaxPriorityQueue;
    }
}
