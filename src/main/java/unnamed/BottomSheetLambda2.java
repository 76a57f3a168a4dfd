/*
 * Packs a sheet state and three holders into a no-argument callback. The kind value set at
 * construction picks the target: kind 0 forwards to the bottom-sheet scaffold helper, and any
 * other value goes to the modal bottom-sheet helper. Both receive the same four captured values in
 * the same order.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetLambda2 implements Function0 {
    public final int kind;
    public final SheetState sheetState;
    public final SheetActionHolder sheetContent;
    public final SheetActionHolder contentA;
    public final SheetActionHolder contentB;

    public BottomSheetLambda2(SheetState sheetState, SheetActionHolder holder, SheetActionHolder holder2, SheetActionHolder holder3, int i) {
        this.kind = i;
        this.sheetState = sheetState;
        this.sheetContent = holder;
        this.contentA = holder2;
        this.contentB = holder3;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so a kind of 1, 5 or -1 all take the modal branch.
        switch (this.kind) {
            case 0:
                return BottomSheetScaffoldKt.c(this.sheetState, this.sheetContent, this.contentA, this.contentB);
            default:
                SheetState sheetState = this.sheetState;
                return ModalBottomSheetKt.d(sheetState, this.sheetContent, this.contentA, this.contentB);
        }
    }
}
