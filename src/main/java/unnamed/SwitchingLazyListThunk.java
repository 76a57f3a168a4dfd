package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseSingleCategoryListKt;
import net.galrevo.booking.ui.view.compose.BankTransactionsScreenKt;

public final class SwitchingLazyListThunk implements Function0 {
    public final int kind;
    public final LazyListState $listState;
    public final CoroutineScope $owner;

    public SwitchingLazyListThunk(CoroutineScope owner, LazyListState lazyListState, int i) {
        this.kind = i;
        this.$owner = owner;
        this.$listState = lazyListState;
    }

    public SwitchingLazyListThunk(LazyListState lazyListState, CoroutineScope owner, int i) {
        this.kind = i;
        this.$listState = lazyListState;
        this.$owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BankTransactionsScreenKt.scrollListToTop(this.$owner, this.$listState);
            case 1:
                return DatePickerKt.r(this.$owner, this.$listState);
            case 2:
                return DatePickerKt.B(this.$owner, this.$listState);
            case 3: {
                boolean z = DateRangePickerKt.c(this.$owner, this.$listState);
                return Boolean.valueOf(z);
            }
            case 4: {
                boolean z = DateRangePickerKt.h(this.$owner, this.$listState);
                return Boolean.valueOf(z);
            }
            default:
                return IncomeExpenseSingleCategoryListKt.scrollListToTop(this.$owner, this.$listState);
        }
    }
}
