/*
 * Declares prefetch scheduling for a line index, with an optional callback.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface LinePrefetchScheduler {
    List scheduleLinePrefetch(int lineIndex);

    List scheduleLinePrefetch(int lineIndex, Function1 callback);
}
