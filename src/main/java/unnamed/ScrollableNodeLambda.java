package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

public final class ScrollableNodeLambda implements Function0 {
    public final int kind;
    public final ScrollableNode node;

    public ScrollableNodeLambda(ScrollableNode scrollableNode, int i) {
        this.kind = i;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ScrollableNode.lambda$0(node);
            default:
                return ScrollableNode.lambda$1(node);
        }
    }
}
