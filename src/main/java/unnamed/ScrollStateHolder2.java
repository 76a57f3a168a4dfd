/*
 * Groups a ScrollState with a CoroutineScope; lastValue is mutable and starts null, because the
 * constructor leaves it unset.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.ScrollState;

public final class ScrollStateHolder2 {
    public final ScrollState scrollState;
    public final CoroutineScope scrollCallback;
    public Integer lastValue;

    public ScrollStateHolder2(ScrollState scrollState, CoroutineScope scrollCallback) {
        super();
        this.scrollState = scrollState;
        this.scrollCallback = scrollCallback;
    }
}
