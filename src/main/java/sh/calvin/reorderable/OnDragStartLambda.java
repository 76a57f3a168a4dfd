package sh.calvin.reorderable;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.InteractionSource;
import unnamed.CoroutineScope;
import unnamed.NoOpHelper;
import unnamed.StateEmitter;
import unnamed.ValueWithSetter;

public final class OnDragStartLambda extends Lambda implements Function1 {
    public final Function1 onDragStart;
    public final ValueWithSetter dragState;
    public final CoroutineScope dragScope;
    public final InteractionSource dragOffsetState;
    public final ValueWithSetter draggingFlag;

    public OnDragStartLambda(
            Function1 function1,
            ValueWithSetter valueWithSetter,
            CoroutineScope coroutineScope,
            InteractionSource interactionSource,
            ValueWithSetter valueWithSetter3) {
        super(1);
        this.onDragStart = function1;
        this.dragState = valueWithSetter;
        this.dragScope = coroutineScope;
        this.dragOffsetState = interactionSource;
        this.draggingFlag = valueWithSetter3;
    }

    @Override
    public final Object invoke(Object origin) {
        Offset offset = (Offset) origin;
        long originFlag = offset.unbox_impl();

        DraggableKt$draggable$3.invoke$lambda$5(this.dragState,
                true);
        NoOpHelper stateCell = new NoOpHelper();
        kotlinx.coroutines.BuildersKt.launch$default(this.dragScope, null, null,
                new StateEmitter(this.dragOffsetState,
                        stateCell,
                        null,
                        1),
                3);
        DraggableKt$draggable$3.invoke$lambda$2(this.draggingFlag,
                stateCell);
        this.onDragStart.invoke(Offset.box_impl(originFlag));
        return Unit.INSTANCE;
    }
}
