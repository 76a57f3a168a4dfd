package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that moves the sheet to the value chosen by stateIndex. Each case first
 * asks the sheet's confirmValueChange; if that refuses the target value, nothing is launched.
 */
public final class SheetStateAnimation extends Lambda implements Function0 {

    public final int stateIndex;

    public final androidx.compose.material.ModalBottomSheetState sheetState;

    public final CoroutineScope scope;

    public SheetStateAnimation(androidx.compose.material.ModalBottomSheetState sheetState, CoroutineScope coroutineScope, int i) {
        super(0);
        this.stateIndex = i;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        androidx.compose.material.ModalBottomSheetState sheetState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        switch (this.stateIndex) {
            case 0:
                // Cases 0 and 1 both confirm against Hidden but pass different indices to
                // SheetStateChangeBlock.
                if (((Boolean) sheetState.anchoredDraggableState.getConfirmValueChange$material_release().invoke(SheetValue2.Hidden)).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new SheetStateChangeBlock(sheetState, null, 0), 3);
                }
                // Only case 0 returns Unit; every other case returns Boolean.TRUE, whether or not
                // a change was launched.
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) sheetState.anchoredDraggableState.getConfirmValueChange$material_release().invoke(SheetValue2.Hidden)).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new SheetStateChangeBlock(sheetState, null, 1), 3);
                }
                return Boolean.TRUE;
            case 2:
                if (((Boolean) sheetState.anchoredDraggableState.getConfirmValueChange$material_release().invoke(SheetValue2.Expanded)).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new SheetStateChangeBlock(sheetState, null, 2), 3);
                }
                return Boolean.TRUE;
            default:
                if (((Boolean) sheetState.anchoredDraggableState.getConfirmValueChange$material_release().invoke(SheetValue2.HalfExpanded)).booleanValue()) {
                    kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new SheetStateChangeBlock(sheetState, null, 3), 3);
                }
                return Boolean.TRUE;
        }
    }
}
