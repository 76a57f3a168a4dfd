/*
 * Gives lazy-layout intervals by index, their count, and a callback walk across an int range.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.IntervalList;

import kotlin.jvm.functions.Function1;

public interface IntervalProvider
{
    void forEach(final int p0, final int p1, final Function1 p2);
    
    IntervalList.Interval get(final int p0);
    
    int getSize();
}
