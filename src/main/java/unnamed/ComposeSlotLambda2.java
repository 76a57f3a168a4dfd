package unnamed;

import androidx.compose.runtime.Composer;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.TwentySubscriptionDialogKt;

public final class ComposeSlotLambda2 implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final int value;

    public ComposeSlotLambda2(int i, Function0 function0) {
        this.kind = 4;
        this.value = i;
        this.callback = function0;
    }

    public ComposeSlotLambda2(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.callback = function0;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ArchiveCategoryBottomSheetKt.invokeArchiveCategoryHeader(this.value, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ExposedDropdownMenu_androidKt.c(this.value, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ReportDrawnKt.c(this.value, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ReportDrawnKt.d(this.value, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TwentySubscriptionDialogKt.twentySubscriptionCardContent(this.value, this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
