/*
 * Wraps a ScrollNode as a Function0 that returns a boxed float. Mode 0 reads the value through
 * ScrollNode.d, and any other mode reads it through ScrollNode.f.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeGetter implements Function0 {
    public final int mode;
    public final ScrollNode node;

    public ScrollNodeGetter(ScrollNode scrollNode, int i) {
        this.mode = i;
        this.node = scrollNode;
    }


    @Override
    public final Object invoke() {
        int mode = this.mode;
        ScrollNode node = this.node;
        switch (mode) {
            case 0:
                float scrollValue = ScrollNode.d(node);
                // The float is autoboxed because invoke returns Object.
                return scrollValue;
            default:
                float scrollValue2 = ScrollNode.f(node);
                return scrollValue2;
        }
    }
}
