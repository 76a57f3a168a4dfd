/*
 * A Compose modifier node that passes pointer events and cancellations to a handwriting pointer
 * delegate, records whether it has focus, and widens its touch bounds by the handwriting bounds
 * expansion.
 */
package unnamed;

import androidx.compose.foundation.text.handwriting.StylusHandwritingKt;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function0;

public final class StylusHandwritingNode extends DelegatingNode implements TouchBoundsExpander, PointerInputHandler3, FocusEventObserver {
    public Function0 handwritingCallback;
    public final PointerDelegate handwritingDelegate;
    public boolean focused;

    @Override
    public final long getTouchBoundsExpansion_RZrCHBk() {
        // The expansion is rounded with the node's current density, so its pixel size follows the
        // density where the node is attached.
        return StylusHandwritingKt.getHandwritingBoundsExpansion().roundToTouchBoundsExpansion_TW6G1oQ(DelegatableNodeKt.requireDensity(this));
    }

    @Override
    public final void onCancelPointerInput() {
        handwritingDelegate.onCancelPointerInput();
    }

    @Override
    public final void onFocusEvent(FocusAware focusState) {
        // Replaced on every focus event, so it always reflects the latest focus state.
        focused = focusState.isFocused();
    }

    @Override
    public final void onPointerEvent_H0pRuoY(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        handwritingDelegate.onPointerEvent_H0pRuoY(pointerEvent, pointerEventPass, j);
    }

    public StylusHandwritingNode(Function0 function0) {
        this.handwritingCallback = function0;
        // The delegate is registered through delegate(...), so the node system routes to it. It is
        // built from an object given this node, and it is created once, when the node is
        // constructed.
        this.handwritingDelegate = delegate(DelegateFactory.create(new androidx.compose.foundation.text.handwriting.b(this)));
    }
}
