/*
 * Comparator-based list operations. The two-argument apply merges two sorted lists into a new
 * list; the one-argument apply sorts a list in place and returns it. Both branches on kind do the
 * same thing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortingMerger implements Mapper, BinaryMapper {
    public final int kind;
    public final Comparator comparator;

    public SortingMerger(Comparator comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    // Merges two lists already sorted by the comparator into one sorted list
    @Override
    public Object apply(Object firsts, Object seconds) {
        List first = (List) firsts;
        List second = (List) seconds;
        int fSize = first.size();
        // sSize is the combined length of both inputs, used to size the output so it need not grow
        // during the merge.
        int sSize = fSize + second.size();

        // Two empty inputs give a new empty list rather than either input.
        if (sSize == 0) {
            return new ArrayList<>();
        }

        List out = new ArrayList(sSize);
        Iterator fIterator = first.iterator();
        Iterator sIterator = second.iterator();

        Object f = null;
        Object s = null;

        if (fIterator.hasNext()) {
            f = fIterator.next();
        }
        if (sIterator.hasNext()) {
            s = sIterator.next();
        }

        // Ties go to second, since only a strictly smaller first element is taken first. Example:
        // merging [1,4] with [2,3] takes 1, then 2, then 3; second then runs out, ending the loop
        // with 4 pending.
        while (f != null && s != null) {
            if (this.comparator.compare(f, s) < 0) {
                out.add(f);
                if (fIterator.hasNext()) {
                    f = fIterator.next();
                } else {
                    f = null;
                }

            } else {
                out.add(s);
                if (sIterator.hasNext()) {
                    s = sIterator.next();
                } else {
                    s = null;
                }
            }
        }

        // Whichever side still holds an element is appended together with the rest of its
        // iterator, completing the example as [1,2,3,4].
        if (f != null) {
            out.add(f);
            while (fIterator.hasNext()) {
                out.add(fIterator.next());
            }
        } else {
            out.add(s);
            while (sIterator.hasNext()) {
                out.add(sIterator.next());
            }
        }

        return out;
    }

    @Override
    public Object apply(Object list) {
        switch (this.kind) {
            case 0:
                // Sorts the given list in place, so it must be modifiable, and returns that same
                // instance.
                Collections.sort((List) list, (Comparator<Object>) this.comparator);
                return list;
            default:
                Collections.sort((List) list, (Comparator<Object>) this.comparator);
                return list;
        }
    }
}
