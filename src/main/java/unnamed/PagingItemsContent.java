/*
 * Adapts lazy paging items to the three-argument item-content shape. invoke casts its arguments to
 * an item scope, a composer and an Int of change flags, then passes the captured items first. Kind
 * 0 renders the archived categories' append loader, and any other kind renders the single-category
 * load-error content.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesContentKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseSingleCategoryListKt;

public final class PagingItemsContent implements Function3 {
    public final int kind;
    public final LazyPagingItems items;

    public PagingItemsContent(LazyPagingItems lazyPagingItems, int i) {
        this.kind = i;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        // Every kind other than 0 takes the error-content branch, and p3 must be a boxed Integer,
        // because a null fails when unboxed.
        switch (this.kind) {
            case 0:
                LazyItemScope receiver = (LazyItemScope) p1;
                ComposerHandle composer = (ComposerHandle) p2;
                int changed = ((Integer) p3).intValue();
                LazyPagingItems $items = this.items;
                return ArchivedIncomeExpenseCategoriesContentKt.renderAppendLoader($items, receiver, composer, changed);
            default:
                LazyItemScope $this$items = (LazyItemScope) p1;
                ComposerHandle itemComposer = (ComposerHandle) p2;
                int itemChanged = ((Integer) p3).intValue();
                LazyPagingItems $records = this.items;
                return IncomeExpenseSingleCategoryListKt.LoadErrorContent($records, $this$items, itemComposer, itemChanged);
        }
    }
}
