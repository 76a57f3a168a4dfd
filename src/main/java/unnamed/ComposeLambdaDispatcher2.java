/*
 * One three-argument composable lambda class shared by four screens. Each constructor fixes kind
 * and puts its captured values into the generic slots first to fourth, plus flag. invoke casts
 * those slots back to the types that its kind expects and forwards them to one render function.
 * The three invoke arguments, the receiver scope, the composer and the changed bitmask, are always
 * passed last, in that order.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheetKt;
import net.galrevo.booking.compose.components.unitsheet.UnitBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsScreenKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;

public final class ComposeLambdaDispatcher2 implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // changed is unboxed from Integer, so a null third argument would throw
                // NullPointerException.
                return ChequeFilterBottomSheetKt.renderSelectionChips((List) first, (Set) second, this.flag, (Function1) third, (Function1) fourth, (SheetColumnScope) scope, (ComposerContext) composer, ((Integer) changed).intValue());
            case 1:
                return IncomeExpenseCategorySettingsScreenKt.renderContent((IncomeExpenseCategorySettingsViewModel) first, this.flag, (InvoiceCreationState) second, (MutableValueState) third, (MutableValueState) fourth, (ContentPadding) scope, (ComposerContext) composer, ((Integer) changed).intValue());
            case 2:
                return SharedLiveBillsScreenKt.topBarActions((Context) first, (String) second, (SharedPartnerSummary3) third, (ComposeSlotFunction) fourth, this.flag, (ComposeScope) scope, (ComposerContext) composer, ((Integer) changed).intValue());
            default:
                return UnitBottomSheetKt.unitSheetContent(this.flag, (List) first, (List) second, (Function1) third, (MutableValueState) fourth, (ColumnWeightScope) scope, (ComposerContext) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Kind 0, the cheque filter sheet chips: the list, set, flag and two callbacks are stored in
     * the order in which renderSelectionChips takes them.
     */
    public ComposeLambdaDispatcher2(List list, Set set, boolean flag, Function1 firstCallback, Function1 secondCallback) {
        this.kind = 0;
        this.first = list;
        this.second = set;
        this.flag = flag;
        this.third = firstCallback;
        this.fourth = secondCallback;
    }

    /**
     * Kind 1, the category settings content: flag is passed second, between the view model and the
     * invoice state, followed by the two states.
     */
    public ComposeLambdaDispatcher2(IncomeExpenseCategorySettingsViewModel viewModel, boolean flag, InvoiceCreationState invoiceCreationState, MutableValueState firstState, MutableValueState secondState) {
        this.kind = 1;
        this.first = viewModel;
        this.flag = flag;
        this.second = invoiceCreationState;
        this.third = firstState;
        this.fourth = secondState;
    }

    /**
     * Kind 2, the shared live bills top bar actions: flag is passed fifth, after context, text,
     * summary and slot function.
     */
    public ComposeLambdaDispatcher2(Context context, String text, SharedPartnerSummary3 summary, ComposeSlotFunction slotFunction, boolean flag) {
        this.kind = 2;
        this.first = context;
        this.second = text;
        this.third = summary;
        this.fourth = slotFunction;
        this.flag = flag;
    }

    /**
     * Kind 3, the unit sheet content: flag is passed first, before the two lists, the callback and
     * the state.
     */
    public ComposeLambdaDispatcher2(boolean flag, List list, List secondList, Function1 callback, MutableValueState state) {
        this.kind = 3;
        this.flag = flag;
        this.first = list;
        this.second = secondList;
        this.third = callback;
        this.fourth = state;
    }
}
