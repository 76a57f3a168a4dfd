package sh.calvin.reorderable;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.InteractionSource;
import unnamed.CoroutineScope;
import unnamed.NoOpHelper;
import unnamed.StateEmitter;
import unnamed.ValueWithSetter;

public final class OnDragStopLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function0 onDragStop;
    public final ValueWithSetter dragState;
    public final CoroutineScope dragScope;
    public final InteractionSource dragOffsetState;
    public final ValueWithSetter draggingFlag;

    public OnDragStopLambda(
            Function0 function1,
            ValueWithSetter valueWithSetter,
            CoroutineScope coroutineScope,
            InteractionSource interactionSource,
            ValueWithSetter valueWithSetter3,
            int kind) {
        super(0);
        this.kind = kind;
        this.onDragStop = function1;
        this.dragState = valueWithSetter;
        this.dragScope = coroutineScope;
        this.dragOffsetState = interactionSource;
        this.draggingFlag = valueWithSetter3;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (kind) {
            case 0: {
                NoOpHelper stateCell = DraggableKt$draggable$3.invoke$lambda$1(this.dragState);
                if (stateCell != null) {
                    kotlinx.coroutines.BuildersKt.launch$default(this.dragScope,
                            null, null,
                            new StateEmitter(this.dragOffsetState,
                                    stateCell,
                                    null, 2),
                            3);
                }
                if (DraggableKt$draggable$3.invoke$lambda$4(this.draggingFlag)) {
                    this.onDragStop.invoke();
                }
                DraggableKt$draggable$3.invoke$lambda$5(this.draggingFlag,
                        false);
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                NoOpHelper stateCell = DraggableKt$draggable$3.invoke$lambda$1(this.dragState);
                if (stateCell != null) {
                    kotlinx.coroutines.BuildersKt.launch$default(this.dragScope,
                            null, null,
                            new StateEmitter(this.dragOffsetState,
                                    stateCell,
                                    null, 3),
                            3);
                }
                if (DraggableKt$draggable$3.invoke$lambda$4(this.draggingFlag)) {
                    this.onDragStop.invoke();
                }
                DraggableKt$draggable$3.invoke$lambda$5(this.draggingFlag,
                        false);
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
