/*
 * Adapts a search bar renderer to a two-argument Kotlin function, so a Compose caller can invoke
 * it with a Composer and an int. The stored search text and change callback go to one of three
 * bottom sheet renderSearchBar functions, picked by variant. That function's result is returned as
 * is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.selector.presentation.SpendChequeSheetKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;

public final class BottomSheetContent implements Function2 {
    public final int variant;
    public final String searchText;
    public final Function1 onSearchTextChange;

    public BottomSheetContent(int i, String str, Function1 function1) {
        this.variant = i;
        this.searchText = str;
        this.onSearchTextChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed and passed unchanged as the renderer's int parameter.
        int iIntValue = ((Integer) obj2).intValue();
        // Variant 0 uses the income and expense category sheet and 1 the payment type sheet. Any
        // other value, such as 2 or -1, uses the spend cheque sheet.
        switch (this.variant) {
            case 0:
                String str = this.searchText;
                Function1 function1 = this.onSearchTextChange;
                return IncomeExpenseEasyCategoryBottomSheetKt.renderSearchBar(str, function1, composer, iIntValue);
            case 1:
                String str2 = this.searchText;
                Function1 function12 = this.onSearchTextChange;
                return PaymentTypeBottomSheetKt.renderSearchBar(str2, function12, composer, iIntValue);
            default:
                String str3 = this.searchText;
                Function1 function13 = this.onSearchTextChange;
                return SpendChequeSheetKt.renderSearchBar(str3, function13, composer, iIntValue);
        }
    }
}
