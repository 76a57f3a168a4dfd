/*
 * Packs the arguments of one of thirteen composable calls into a single Function2 whose invoke
 * takes a Composer and a boxed int. Each constructor stores its arguments into the same ten
 * generic slots and either fixes kind or takes it as its last parameter. invoke switches on kind,
 * casts the slots back to the types that branch expects, and passes them, plus changed, changed1,
 * the Composer and the int, to the matching composable. A slot's meaning therefore depends on
 * kind, so a constructor and its invoke branch must agree on which slot holds which argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.selector.presentation.SpendChequeSheetKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsScreenKt;
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.SubmitButtonsRowKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PurchasePriceSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Branch selector for invoke: 0 to 11 pick the matching case, while 12 or any other value
     * falls to the default submit-row branch.
     */
    public final int kind;
    public final Object callback;
    /**
     * changed and changed1 are forwarded unchanged as the two ints just before the Composer in
     * every branch.
     */
    public final int changed;
    public final int changed1;
    public final boolean enabled;
    public final Object extra;
    public final Object extra2;
    public final Object extra3;
    /**
     * modifier, state and text carry whatever each constructor puts in them regardless of their
     * names; in kind 7, modifier and state hold Strings and text holds the first String.
     */
    public final Object modifier;
    public final Object state;
    public final Object text;

    /**
     * Builds kind 12, handled by invoke's default branch: the two Modifiers go to modifier and
     * state, the strings to text and extra, the mode to extra2, and the two Function0s to extra3
     * and callback in that order.
     */
    public ComposeContentLambda2(Modifier modifier2, Modifier modifier22, String str, String str2, SubmitButtonMode mode, Function0 function0, boolean enabled, Function0 function02, int i, int i2) {
        this.kind = 12;
        this.modifier = modifier2;
        this.state = modifier22;
        this.text = str;
        this.extra = str2;
        this.extra2 = mode;
        this.extra3 = function0;
        this.enabled = enabled;
        this.callback = function02;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 3 for CheckboxKt.c; the Function0 goes to extra3, the CheckboxColors to text and
     * the interaction source to callback, matching the casts in case 3.
     */
    public ComposeContentLambda2(TriState2 triState2, Function0 function0, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, Modifier modifier2, boolean enabled, CheckboxColors checkboxColors, MutableInteractionSource interactionSource, int i, int i2) {
        this.kind = 3;
        this.state = triState2;
        this.extra3 = function0;
        this.extra = strokeStyle;
        this.extra2 = strokeStyle2;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.text = checkboxColors;
        this.callback = interactionSource;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Shared by kinds 2 and 6, so the caller passes kind as i3. obj and obj2 land in extra and
     * extra2 and are cast to CardColors and CardElevation for 2, or to IconButtonColors and
     * ChipInteractionSource for 6, while callback is cast to Function3 or Function2. Any other i3
     * would reach a branch whose casts do not match.
     */
    public ComposeContentLambda2(Function0 function0, Modifier modifier2, boolean enabled, ybb shape, Object obj, Object obj2, MutableInteractionSource interactionSource, ComposeStateHolder composeStateHolder, int i, int i2, int i3) {
        this.kind = i3;
        this.extra3 = function0;
        this.modifier = modifier2;
        this.enabled = enabled;
        this.state = shape;
        this.extra = obj;
        this.extra2 = obj2;
        this.text = interactionSource;
        this.callback = composeStateHolder;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Shared by kinds 4 and 5: obj is cast to DatePickerStateHolder for 4 or DateRangeStateHolder
     * for 5, and the two Function2s go to text and callback in that order.
     */
    public ComposeContentLambda2(Object obj, Modifier modifier2, DateFormatConfig formatConfig, DatePickerColors datePickerColors, Function2 function2, Function2 function22, boolean enabled, FocusRequester focusRequester, int i, int i2, int i3) {
        this.kind = i3;
        this.state = obj;
        this.modifier = modifier2;
        this.extra = formatConfig;
        this.extra2 = datePickerColors;
        this.text = function2;
        this.callback = function22;
        this.enabled = enabled;
        this.extra3 = focusRequester;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 1; the three Function1s go to callback, extra2 and extra3 in argument order.
     */
    public ComposeContentLambda2(Modifier modifier2, CurrencyUnit currencyUnit, boolean enabled, String str, String str2, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier2;
        this.state = currencyUnit;
        this.enabled = enabled;
        this.text = str;
        this.extra = str2;
        this.callback = function1;
        this.extra2 = function12;
        this.extra3 = function13;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 10; the three Longs fill state, extra and extra2, and the CurrencyUnit goes to
     * text.
     */
    public ComposeContentLambda2(Modifier modifier2, Long l, Long l2, Long l3, boolean enabled, CurrencyUnit currencyUnit, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = 10;
        this.modifier = modifier2;
        this.state = l;
        this.extra = l2;
        this.extra2 = l3;
        this.enabled = enabled;
        this.text = currencyUnit;
        this.extra3 = function0;
        this.callback = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 11; the first Function0 goes to extra3 and the second to extra, which case 11
     * passes back in that order.
     */
    public ComposeContentLambda2(Modifier modifier2, LazyPagingItems lazyPagingItems, String str, boolean enabled, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = 11;
        this.modifier = modifier2;
        this.state = lazyPagingItems;
        this.text = str;
        this.enabled = enabled;
        this.extra3 = function0;
        this.extra = function02;
        this.callback = function1;
        this.extra2 = function12;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 7; the three Strings go to text, modifier and state, which case 7 passes back in
     * that same order.
     */
    public ComposeContentLambda2(String str, String str2, String str3, Function0 function0, Function1 function1, IncomeExpenseCategorySettingsViewModel incomeExpenseCategorySettingsViewModel, boolean enabled, Function0 function02, int i, int i2) {
        this.kind = 7;
        this.text = str;
        this.modifier = str2;
        this.state = str3;
        this.extra3 = function0;
        this.callback = function1;
        this.extra = incomeExpenseCategorySettingsViewModel;
        this.enabled = enabled;
        this.extra2 = function02;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Shared by kinds 8 and 9: obj becomes extra2, cast to Arrangement.Vertical for 8 or
     * Arrangement.Horizontal for 9, and obj2 becomes text, cast to FlowRowItems for 8 or to gi for
     * 9.
     */
    public ComposeContentLambda2(Modifier modifier2, LazyListState lazyListState, PaddingValues paddingValues, boolean enabled, Object obj, Object obj2, FlingPerformer flingPerformer, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier2;
        this.state = lazyListState;
        this.extra = paddingValues;
        this.enabled = enabled;
        this.extra2 = obj;
        this.text = obj2;
        this.extra3 = flingPerformer;
        this.callback = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Builds kind 0 for the add-new-product composable, with the two view models stored in extra
     * and extra2.
     */
    public ComposeContentLambda2(Modifier modifier2, SnackbarHostState snackbarHostState, AddNewProductViewModel addNewProductViewModel, CreateInvoiceViewModel createInvoiceViewModel, boolean enabled, String str, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier2;
        this.state = snackbarHostState;
        this.extra = addNewProductViewModel;
        this.extra2 = createInvoiceViewModel;
        this.enabled = enabled;
        this.text = str;
        this.callback = function1;
        this.extra3 = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return AddNewProductComposableKt.recomposeAddNewProduct((Modifier) this.modifier, (SnackbarHostState) this.state, (AddNewProductViewModel) this.extra, (CreateInvoiceViewModel) this.extra2, this.enabled, (String) this.text, (Function1) this.callback, (Function0) this.extra3, this.changed, this.changed1, (Composer) obj, intValue);
            case 1:
                return AdditionalCostSectionKt.recomposeAdditionalCostSection((Modifier) this.modifier, (CurrencyUnit) this.state, this.enabled, (String) this.text, (String) this.extra, (Function1) this.callback, (Function1) this.extra2, (Function1) this.extra3, this.changed, this.changed1, (Composer) obj, intValue);
            case 2:
                // The card and icon-button branches both read the click Function0 from extra3 and
                // the ybb value from state.
                return CardKt.f((Function0) this.extra3, (Modifier) this.modifier, this.enabled, (ybb) this.state, (CardColors) this.extra, (CardElevation) this.extra2, (MutableInteractionSource) this.text, (Function3) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 3:
                return CheckboxKt.c((TriState2) this.state, (Function0) this.extra3, (StrokeStyle) this.extra, (StrokeStyle) this.extra2, (Modifier) this.modifier, this.enabled, (CheckboxColors) this.text, (MutableInteractionSource) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 4:
                return DatePickerKt.D((DatePickerStateHolder) this.state, (Modifier) this.modifier, (DateFormatConfig) this.extra, (DatePickerColors) this.extra2, (Function2) this.text, (Function2) this.callback, this.enabled, (FocusRequester) this.extra3, this.changed, this.changed1, (Composer) obj, intValue);
            case 5:
                return DateRangePickerKt.e((DateRangeStateHolder) this.state, (Modifier) this.modifier, (DateFormatConfig) this.extra, (DatePickerColors) this.extra2, (Function2) this.text, (Function2) this.callback, this.enabled, (FocusRequester) this.extra3, this.changed, this.changed1, (Composer) obj, intValue);
            case 6:
                return IconButtonKt.s((Function0) this.extra3, (Modifier) this.modifier, this.enabled, (ybb) this.state, (IconButtonColors) this.extra, (ChipInteractionSource) this.extra2, (MutableInteractionSource) this.text, (Function2) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 7:
                return IncomeExpenseCategorySettingsScreenKt.recomposeCategorySettings((String) this.text, (String) this.modifier, (String) this.state, (Function0) this.extra3, (Function1) this.callback, (IncomeExpenseCategorySettingsViewModel) this.extra, this.enabled, (Function0) this.extra2, this.changed, this.changed1, (Composer) obj, intValue);
            case 8:
                // Cases 8 and 9 differ only in the callee and in the casts applied to extra2 and
                // text.
                return LazyDslKt.d((Modifier) this.modifier, (LazyListState) this.state, (PaddingValues) this.extra, this.enabled, (Arrangement.Vertical) this.extra2, (FlowRowItems) this.text, (FlingPerformer) this.extra3, (Function1) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 9:
                return LazyDslKt.a((Modifier) this.modifier, (LazyListState) this.state, (PaddingValues) this.extra, this.enabled, (Arrangement.Horizontal) this.extra2, (gi) this.text, (FlingPerformer) this.extra3, (Function1) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 10:
                return PurchasePriceSectionKt.recomposePurchasePriceSection((Modifier) this.modifier, (Long) this.state, (Long) this.extra, (Long) this.extra2, this.enabled, (CurrencyUnit) this.text, (Function0) this.extra3, (Function1) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
            case 11:
                return SpendChequeSheetKt.recomposeSpendChequeSheet((Modifier) this.modifier, (LazyPagingItems) this.state, (String) this.text, this.enabled, (Function0) this.extra3, (Function0) this.extra, (Function1) this.callback, (Function1) this.extra2, this.changed, this.changed1, (Composer) obj, intValue);
            // Reached by kind 12 from the submit-row constructor and by any kind value not listed
            // above.
            default:
                return SubmitButtonsRowKt.recomposeSubmitButtonsRow((Modifier) this.modifier, (Modifier) this.state, (String) this.text, (String) this.extra, (SubmitButtonMode) this.extra2, (Function0) this.extra3, this.enabled, (Function0) this.callback, this.changed, this.changed1, (Composer) obj, intValue);
        }
    }
}
