/*
 * Packs the captured arguments of one of six composable item or content functions into a
 * four-argument ComposeSlotFunction. The constructor fixes kind: the first takes it explicitly,
 * the second fixes 1 and the third fixes 5. invoke then casts the three stored arguments and
 * forwards them with the caller's scope, value, composer and changed flags. A kind whose stored
 * types do not match its case fails with ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.announcement_dialog.AnnouncementDialogKt;
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment;

public final class SwitchRunnable2 implements ComposeSlotFunction {
    /**
     * Cases 0 to 4 are explicit, and any other value, including 5, falls to showSearchBar.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    // Constructor 1: ModifierHolder-based (4 args with int kind)
    public SwitchRunnable2(Object first, Object second, ModifierHolder function, int kind) {
        this.kind = kind;
        this.arg1 = first;
        // The second argument is stored in arg3 and the ModifierHolder in arg2, so for kinds 0 and
        // 2 to 4 that holder must also implement the Function1 or Function2 its case casts to.
        this.arg3 = second;
        this.arg2 = function;
    }

    // Constructor 2: Function1-based (3 args, kind=1)
    public SwitchRunnable2(Function1 first, ItemState state, Function1 second) {
        this.kind = 1;
        this.arg2 = first;
        this.arg1 = state;
        this.arg3 = second;
    }

    // Constructor 3: live bill items (3 args, kind=5)
    public SwitchRunnable2(LazyPagingItems items, LiveBillViewModel viewModel, String text) {
        this.kind = 5;
        this.arg1 = items;
        this.arg2 = viewModel;
        this.arg3 = text;
    }

    @Override
    public final Object invoke(Object scope, Object value, Object composer, Object changed) {
        // In every case scope, composer and changed are cast to the types that function expects;
        // value is a Boolean for kinds 0 and 2, a DialogState for kind 1 and an Integer otherwise.
        switch (kind) {
            case 0:
                return AdditionalCostSectionKt.composeAnimatedContent(
                    (ComposeScope) arg1,
                    (String) arg3,
                    (Function1) arg2,
                    (NavBackStackScope) scope,
                    (Boolean) value,
                    (Composer) composer,
                    (Integer) changed
                );
            case 1:
                return AnnouncementDialogKt.queueItemContent(
                    (Function1) arg2,
                    (ItemState) arg1,
                    (Function1) arg3,
                    (NavBackStackScope) scope,
                    (DialogState) value,
                    (Composer) composer,
                    (Integer) changed
                );
            case 2:
                return IncomeExpenseEasyCategoryBottomSheetKt.renderSearchHeader(
                    (IncomeExpenseCategoryType) arg1,
                    (String) arg3,
                    (Function1) arg2,
                    (NavBackStackScope) scope,
                    (Boolean) value,
                    (Composer) composer,
                    (Integer) changed
                );
            case 3:
                // Here arg3 is itself a ComposeSlotFunction, passed on to DropdownItemRow along
                // with the paging items.
                return ItemSelectorKt.DropdownItemRow(
                    (LazyPagingItems) arg1,
                    (ComposeSlotFunction) arg3,
                    (Function2) arg2,
                    (LazyItemScope) scope,
                    (Integer) value,
                    (Composer) composer,
                    (Integer) changed
                );
            case 4:
                return RemindersFragment.remindersItemContent(
                    (LazyPagingItems) arg1,
                    (RemindersFragment) arg3,
                    (Function1) arg2,
                    (LazyItemScope) scope,
                    (Integer) value,
                    (Composer) composer,
                    (Integer) changed
                );
            // This is the only case the third constructor reaches, with arg1, arg2 and arg3
            // holding the items, the view model and the text in that order.
            default:
                return SharedLiveBillsScreenKt.showSearchBar(
                    (LazyPagingItems) arg1,
                    (LiveBillViewModel) arg2,
                    (String) arg3,
                    (LazyItemScope) scope,
                    (Integer) value,
                    (Composer) composer,
                    (Integer) changed
                );
        }
    }
}
