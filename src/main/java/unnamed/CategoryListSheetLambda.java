/*
 * Adapts a paged list to a Compose lazy-item slot. For each item the lazy list asks for, it calls
 * one of three item composables, each of which gets the paging items, three captured callbacks and
 * the item scope, index, composer and change flags. Each of the three constructors fixes a kind
 * that chooses the composable: 0 for the single-category list, 1 for the payment-type sheet, 2 for
 * the easy-category sheet.
 */
package unnamed;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseSingleCategoryListKt;

public final class CategoryListSheetLambda implements ComposeSlotFunction {
    public final int kind;
    public final LazyPagingItems pagingItems;
    /**
     * Holds a String for kinds 0 and 1 and a Function1 for kind 2. invoke casts it by kind, so a
     * mismatch throws ClassCastException.
     */
    public final Object extra;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onCallback;

    /**
     * Kind 1 constructor. It differs from the kind 0 one only in the order of its last three
     * parameters (Function1, Function0, Function1 here), so the argument types alone select the
     * kind.
     */
    public CategoryListSheetLambda(LazyPagingItems lazyPagingItems, String str, Function1 function1, Function0 function0, Function1 function12) {
        this.kind = 1;
        this.pagingItems = lazyPagingItems;
        this.extra = str;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.onCallback = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object obj5 = this.extra;
        switch (i) {
            case 0:
                String str = (String) obj5;
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerScope composer = (ComposerScope) obj3;
                int changed = ((Integer) obj4).intValue();
                return IncomeExpenseSingleCategoryListKt.singleCategoryItem(this.pagingItems, str, this.onSelect, this.onDismiss, this.onCallback, itemScope, intValue, composer, changed);
            case 1:
                String str2 = (String) obj5;
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerScope composer2 = (ComposerScope) obj3;
                int changed2 = ((Integer) obj4).intValue();
                return PaymentTypeBottomSheetKt.paymentTypeItem(this.pagingItems, str2, this.onSelect, this.onDismiss, this.onCallback, itemScope2, intValue2, composer2, changed2);
            // Covers kind 2 and any other value. Here extra is passed as a callback in the fifth
            // argument position, and no String is passed.
            default:
                Function1 function1 = (Function1) obj5;
                androidx.compose.foundation.lazy.a_2 itemScope3 = (androidx.compose.foundation.lazy.a_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerScope composer3 = (ComposerScope) obj3;
                int changed3 = ((Integer) obj4).intValue();
                return IncomeExpenseEasyCategoryBottomSheetKt.easyCategoryItem(this.pagingItems, this.onSelect, this.onDismiss, this.onCallback, function1, itemScope3, intValue3, composer3, changed3);
        }
    }

    /**
     * Kind 0 constructor, taking Function1, Function1, Function0. The second Function1 goes to
     * onCallback and the Function0 goes to onDismiss.
     */
    public CategoryListSheetLambda(LazyPagingItems lazyPagingItems, String str, Function1 function1, Function1 function12, Function0 function0) {
        this.kind = 0;
        this.pagingItems = lazyPagingItems;
        this.extra = str;
        this.onSelect = function1;
        this.onCallback = function12;
        this.onDismiss = function0;
    }

    /**
     * Kind 2 constructor: the final Function1 is stored in extra, not in a callback field.
     */
    public CategoryListSheetLambda(LazyPagingItems lazyPagingItems, Function1 function1, Function0 function0, Function1 function12, Function1 function13) {
        this.kind = 2;
        this.pagingItems = lazyPagingItems;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.onCallback = function12;
        this.extra = function13;
    }
}
