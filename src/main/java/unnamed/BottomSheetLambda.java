/*
 * Content lambda that forwards two callbacks, an int option, the Composer and the change-flags int
 * to one of two bottom-sheet composables, chosen by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheetKt;

public final class BottomSheetLambda implements Function2 {
    /**
     * 0 selects the archive-category buttons row, and any other value selects the cheque detail
     * header.
     */
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int option;

    public BottomSheetLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.option = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // The second argument is the Compose change-flags int, unboxed here and passed through
        // unchanged.
        int iIntValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ArchiveCategoryBottomSheetKt.invokeArchiveButtonsRow(this.firstAction, this.secondAction, this.option, composer, iIntValue);
            default:
                return ChequeDetailBottomSheetKt.headerBarContent(this.firstAction, this.secondAction, this.option, composer, iIntValue);
        }
    }
}
