/*
 * Zero-argument function whose fixed index picks one supplier among many: JSON builders from a
 * shared configuration, the main dispatcher, an action config, and initial values for booking UI
 * components. Nothing is cached here, and each invoke calls the selected factory again. Indices 0
 * to 28 have their own cases. Any other index, negative ones included, falls through to the
 * dismiss-state factory.
 */
package unnamed;

import androidx.activity.ImmLeaksCleaner;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import net.galrevo.booking.compose.components.ImageAndIconKt;
import net.galrevo.booking.compose.components.custom_textfield.InputTextFieldKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseContentKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySelectorKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailComposableKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseDetailBottomSheetHeaderKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAmountSectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseRecordListItemKt;

public final class ProviderSwitch implements Function0 {

    /**
     * The index is fixed at construction, so one instance always answers from the same case.
     */
    public final int index;

    public ProviderSwitch(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Builds from the shared builder as it currently stands; case 1 restores the flag
                // it sets, so earlier calls don't change this result.
                return JsonBuilders.shared.create();
            case 1:
                {
                    // Reading the shared builder once keeps the set, the create and the restore on
                    // the same object.
                    JsonConfigBuilder builder = JsonBuilders.shared;
                    // The flag is set on the shared builder only for this create and is then
                    // restored, so later creates through it keep their own setting.
                    boolean previousSerializeNulls = builder.serializeNulls;
                    builder.serializeNulls = true;
                    // The finally block restores the flag even when create throws, so a failed
                    // build leaves the shared builder as it was.
                    try {
                        return builder.create();
                    } finally {
                        builder.serializeNulls = previousSerializeNulls;
                    }
                }
            case 2:
                return ImageAndIconKt.initialIconState();
            case 3:
                {
                    // Reading the field makes sure the registry is initialized first.
                    DispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    // The result is the immediate variant of the main dispatcher, which runs work
                    // at once when the caller is already on the main thread.
                    return MainDispatcherLoader.dispatcher.getImmediate();
                }
            case 4:
                // The holder's value is cast to ActionConfig, and a value of any other type throws
                // ClassCastException.
                return (ActionConfig) DefaultActionRegistry.config.getValue();
            case 5:
                return ImmLeaksCleaner.a();
            case 6:
                // Cases 6 to 18 supply starting values for the income and expense screens, grouped
                // by the component file that defines them.
                return IncomeExpenseAmountSectionKt.initialAmountState();
            case 7:
                return IncomeExpenseCategorySelectorKt.initialSelectedCategoryState();
            case 8:
                return IncomeExpenseCategorySelectorKt.initialExpandedState();
            case 9:
                return IncomeExpenseCategorySelectorKt.initialSearchQueryState();
            case 10:
                return IncomeExpenseContentKt.initialContentState();
            case 11:
                return IncomeExpenseDetailBottomSheetHeaderKt.initialMenuExpandedState();
            case 12:
                return IncomeExpenseDetailBottomSheetHeaderKt.initialDeleteDialogState();
            case 13:
                return IncomeExpenseEasyCategoryBottomSheetKt.initialCategoryNameState();
            case 14:
                return IncomeExpenseRecordDetailComposableKt.initialDetailState();
            case 15:
                return IncomeExpenseRecordDetailComposableKt.initialEditState();
            case 16:
                return IncomeExpenseRecordDetailComposableKt.initialDeleteState();
            case 17:
                return IncomeExpenseRecordDetailComposableKt.initialShareState();
            case 18:
                return IncomeExpenseRecordListItemKt.initialExpandedState();
            case 19:
                return IndicationKt.a();
            case 20:
                return InfiniteTransitionClock.a();
            case 21:
                return InputTextFieldKt.initialTextState();
            case 22:
                {
                    // Reading the field makes sure the holder is initialized first.
                    androidx.compose.runtime.n providedLocal = LocalsHolder.providedLocal;
                    // Case 22 gives its caller null; only the field read above has any effect.
                    return null;
                }
            case 23:
                return InteractiveComponentSizeKt.b();
            case 24:
                return InteractiveComponentSizeKt.a();
            case 25:
                // Cases 25 to 28 and the default case all come from the invoice loading dialog's
                // initial states.
                return InvoiceLoadingStatusDialogKt.initialLoadingState();
            case 26:
                return InvoiceLoadingStatusDialogKt.initialErrorState();
            case 27:
                return InvoiceLoadingStatusDialogKt.initialSuccessState();
            case 28:
                return InvoiceLoadingStatusDialogKt.initialRetryState();
            default:
                return InvoiceLoadingStatusDialogKt.initialDismissState();
        }
    }
}
