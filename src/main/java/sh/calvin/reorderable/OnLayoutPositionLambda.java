package sh.calvin.reorderable;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ScrollRequester;
import unnamed.ValueWithSetter;

public final class OnLayoutPositionLambda extends Lambda implements Function1 {
    public final ValueWithSetter positionState;
    public final ValueWithSetter sizeState;

    public OnLayoutPositionLambda(ValueWithSetter valueWithSetter, ValueWithSetter valueWithSetter2) {
        super(1);
        this.positionState = valueWithSetter;
        this.sizeState = valueWithSetter2;
    }

    @Override
    public final Object invoke(Object coordinates) {
        ScrollRequester scrollRequester = (ScrollRequester) coordinates;
        ReorderableCollectionItemScopeImpl$draggableHandle$1.invoke$lambda$2(this.positionState,
                LayoutCoordinatesKt.positionInRoot(scrollRequester));
        ReorderableCollectionItemScopeImpl$draggableHandle$1.invoke$lambda$5(this.sizeState,
                scrollRequester.getSize_YbymL2g());
        return Unit.INSTANCE;
    }
}
