/*
 * Keeps the scroll callback passed at construction and creates its own scope and scroll state. The
 * scope is built with a reference to this holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NestedScrollHolder implements NestedScrollConnection2 {
    public final Function1 $onScrollCallback;
    public final ScrollHolderScope $scrollScope;
    public final androidx.compose.foundation.q $scrollState;

    public NestedScrollHolder(Function1 function1) {
        this.$onScrollCallback = function1;
        this.$scrollScope = new ScrollHolderScope(this);
        this.$scrollState = new androidx.compose.foundation.q();
    }
}
