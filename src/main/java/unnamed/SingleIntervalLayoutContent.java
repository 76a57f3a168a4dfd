/*
 * Lazy-layout content made of a single interval of n items, each built by the same factory and
 * slot function. The interval list is created and filled once in the constructor and returned
 * unchanged by getIntervals.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import kotlin.jvm.functions.Function1;

public final class SingleIntervalLayoutContent extends LazyLayoutIntervalContent {
    public final Function1 contentFactory;
    public final MutableIntervalList intervals;

    public SingleIntervalLayoutContent(int n, Function1 function1, ComposeSlotFunction function) {
        this.contentFactory = function1;
        MutableIntervalList mutableIntervalList = new MutableIntervalList();
        // The list starts empty, so this single interval begins at index 0 and spans n items.
        mutableIntervalList.addInterval(n, new ItemInterval(function1, function));
        this.intervals = mutableIntervalList;
    }

    @Override
    public final IntervalProvider getIntervals() {
        return this.intervals;
    }
}
