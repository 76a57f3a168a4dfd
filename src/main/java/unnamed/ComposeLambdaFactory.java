/*
 * Captures the full argument list of one of four composable calls and replays it when invoked with
 * a composer and a change mask. Each constructor sets kind and spreads its arguments over the
 * untyped slots arg0 to arg9, two boolean flags, three ints and a modifier. The slot a value lands
 * in differs per kind, so invoke casts each slot back using the layout of the constructor that set
 * that kind. Kind 0 replays the cheque selector, kind 1 a material3 chip call, kind 2 the payment
 * type selector, and any other kind a SearchBarDefaults call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.selector.presentation.ChequeSelectorKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelectorKt;

/**
 * Composable lambda that re-invokes one of several composables with its captured arguments,
 * chosen by {@code kind}.
 */
public final class ComposeLambdaFactory implements Function2 {
    /**
     * Untyped slots shared by all kinds; what a slot holds depends on kind, so it must be read
     * only with the cast used in the matching invoke branch.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    /**
     * Passed through unchanged to the replayed call, directly before the composer and changed, in
     * the same order for every kind.
     */
    public final int intArg0;
    public final int intArg1;
    public final int intArg2;
    public final Modifier modifier;
    /**
     * Their meaning depends on kind: kind 3 stores active and enabled here, kind 1 stores selected
     * and enabled, and kinds 0 and 2 store their two flags as given.
     */
    public final boolean flag0;
    public final boolean flag1;
    /**
     * The constructors set 0, 2, 3 and 1 in source order; invoke sends every value other than 0, 1
     * and 2 to the search bar branch.
     */
    public final int kind;

    /**
     * Kind 0 layout: arg0 id, arg1 label, arg2 items, arg3 cheque, arg4 options, arg5 onSelect,
     * arg6 onConfirmCustomer, arg7 onDismiss, arg8 onClear and arg9 onConfirmNewCustomer.
     */
    public ComposeLambdaFactory(
            Modifier modifier,
            String id,
            LazyPagingItems items,
            Cheque cheque,
            String label,
            boolean flag0,
            boolean flag1,
            List options,
            Function1 onSelect,
            Function0 onConfirmNewCustomer,
            Function0 onDismiss,
            Function0 onClear,
            Function1 onConfirmCustomer,
            int intArg0,
            int intArg1,
            int intArg2
    ) {
        kind = 0;
        this.modifier = modifier;
        this.arg0 = id;
        this.arg2 = items;
        this.arg3 = cheque;
        this.arg1 = label;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.arg4 = options;
        this.arg5 = onSelect;
        this.arg9 = onConfirmNewCustomer;
        this.arg7 = onDismiss;
        this.arg8 = onClear;
        this.arg6 = onConfirmCustomer;
        this.intArg0 = intArg0;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Kind 2 layout: arg0 key, arg1 value, arg2 items, arg3 paymentMethod, arg4 bankAccountInfo,
     * arg5 onSelected, arg6 onValueChanged, arg7 icon, arg8 hint and arg9 onDismiss.
     */
    public ComposeLambdaFactory(
            Modifier modifier,
            String key,
            PaymentMethod paymentMethod,
            String value,
            LazyPagingItems items,
            BankAccountInfo bankAccountInfo,
            Function2 icon,
            String hint,
            boolean flag0,
            boolean flag1,
            Function1 onSelected,
            Function0 onDismiss,
            Function1 onValueChanged,
            int intArg0,
            int intArg1,
            int intArg2
    ) {
        kind = 2;
        this.modifier = modifier;
        this.arg0 = key;
        this.arg3 = paymentMethod;
        this.arg1 = value;
        this.arg2 = items;
        this.arg4 = bankAccountInfo;
        this.arg7 = icon;
        this.arg8 = hint;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.arg5 = onSelected;
        this.arg9 = onDismiss;
        this.arg6 = onValueChanged;
        this.intArg0 = intArg0;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Kind 3 layout: arg0 query, arg1 defaults, arg2 onActiveChanged, arg3 and arg4 the leading
     * and trailing icons, arg5 onQueryChange, arg6 onSearch, arg7 colors, arg8 interactionSource
     * and arg9 supportingContent; active goes to flag0 and enabled to flag1.
     */
    public ComposeLambdaFactory(
            SearchBarDefaults defaults,
            String query,
            Function1 onQueryChange,
            Function1 onSearch,
            boolean active,
            Function1 onActiveChanged,
            Modifier modifier,
            boolean enabled,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 supportingContent,
            TextFieldColors colors,
            InteractionHandle interactionSource,
            int intArg0,
            int intArg1,
            int intArg2
    ) {
        kind = 3;
        this.arg1 = defaults;
        this.arg0 = query;
        this.arg5 = onQueryChange;
        this.arg6 = onSearch;
        this.flag0 = active;
        this.arg2 = onActiveChanged;
        this.modifier = modifier;
        this.flag1 = enabled;
        this.arg3 = leadingIcon;
        this.arg4 = trailingIcon;
        this.arg9 = supportingContent;
        this.arg7 = colors;
        this.arg8 = interactionSource;
        this.intArg0 = intArg0;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Kind 1 layout: arg0 label, arg1 style, arg2 icon, arg3 shape, arg4 shape2, arg5 colors, arg6
     * elevation, arg7 chipInteractionSource, arg8 interactionSource and arg9 onClick; selected
     * goes to flag0 and enabled to flag1.
     */
    public ComposeLambdaFactory(
            boolean selected,
            Function0 onClick,
            Function2 label,
            Modifier modifier,
            boolean enabled,
            Function2 style,
            Function2 icon,
            Function2 shape,
            ShapeSpec shape2,
            SelectableChipColors colors,
            SelectableChipElevation elevation,
            ChipInteractionSource chipInteractionSource,
            InteractionHandle interactionSource,
            int intArg0,
            int intArg1,
            int intArg2
    ) {
        kind = 1;
        this.flag0 = selected;
        this.arg9 = onClick;
        this.arg0 = label;
        this.modifier = modifier;
        this.flag1 = enabled;
        this.arg1 = style;
        this.arg2 = icon;
        this.arg3 = shape;
        this.arg4 = shape2;
        this.arg5 = colors;
        this.arg6 = elevation;
        this.arg7 = chipInteractionSource;
        this.arg8 = interactionSource;
        this.intArg0 = intArg0;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Modifier modifier = this.modifier;
                String id = (String) arg0;
                LazyPagingItems items = (LazyPagingItems) arg2;
                Cheque cheque = (Cheque) arg3;
                String label = (String) arg1;
                List options = (List) arg4;
                Function1 onSelect = (Function1) arg5;
                Function0 onConfirmNewCustomer = (Function0) arg9;
                Function0 onDismiss = (Function0) arg7;
                Function0 onClear = (Function0) arg8;
                Function1 onConfirmCustomer = (Function1) arg6;
                // Arguments go out in the callee's order rather than slot order; for example arg9
                // (onConfirmNewCustomer) is passed before arg7 (onDismiss), and arg6
                // (onConfirmCustomer) comes last among the callbacks.
                return ChequeSelectorKt.invokeChequeSelector(modifier, id, items, cheque, label, this.flag0, this.flag1, options, onSelect, onConfirmNewCustomer, onDismiss, onClear, onConfirmCustomer, this.intArg0, this.intArg1, this.intArg2, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            case 1: {
                Function0 onClick = (Function0) arg9;
                Function2 label = (Function2) arg0;
                Function2 style = (Function2) arg1;
                Function2 icon = (Function2) arg2;
                Function2 shape = (Function2) arg3;
                ShapeSpec shape2 = (ShapeSpec) arg4;
                SelectableChipColors colors = (SelectableChipColors) arg5;
                SelectableChipElevation elevation = (SelectableChipElevation) arg6;
                ChipInteractionSource chipInteractionSource = (ChipInteractionSource) arg7;
                InteractionHandle interactionSource = (InteractionHandle) arg8;
                // Here the modifier is passed fourth, after selected, onClick and label, which is
                // the same order as the kind 1 constructor's parameters.
                return ChipKt.o(this.flag0, onClick, label, this.modifier, this.flag1, style, icon, shape, shape2, colors, elevation, chipInteractionSource, interactionSource, this.intArg0, this.intArg1, this.intArg2, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            case 2: {
                Modifier modifier = this.modifier;
                String key = (String) arg0;
                PaymentMethod paymentMethod = (PaymentMethod) arg3;
                String value = (String) arg1;
                LazyPagingItems items = (LazyPagingItems) arg2;
                BankAccountInfo bankAccountInfo = (BankAccountInfo) arg4;
                Function2 icon = (Function2) arg7;
                String hint = (String) arg8;
                Function1 onSelected = (Function1) arg5;
                Function0 onDismiss = (Function0) arg9;
                Function1 onValueChanged = (Function1) arg6;
                // The order equals the kind 2 constructor's parameter order, which is why the
                // slots are read out of numeric order, for example arg3 before arg1.
                return PaymentTypeSelectorKt.paymentTypeSelectorContent(modifier, key, paymentMethod, value, items, bankAccountInfo, icon, hint, this.flag0, this.flag1, onSelected, onDismiss, onValueChanged, this.intArg0, this.intArg1, this.intArg2, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
            default: {
                SearchBarDefaults defaults = (SearchBarDefaults) arg1;
                String query = (String) arg0;
                Function1 onQueryChange = (Function1) arg5;
                Function1 onSearch = (Function1) arg6;
                Function1 onActiveChanged = (Function1) arg2;
                Function2 leadingIcon = (Function2) arg3;
                Function2 trailingIcon = (Function2) arg4;
                Function2 supportingContent = (Function2) arg9;
                TextFieldColors colors = (TextFieldColors) arg7;
                InteractionHandle interactionSource = (InteractionHandle) arg8;
                // The defaults object from arg1 is passed first, ahead of the query, and the
                // modifier sits seventh, after onActiveChanged.
                return SearchBarDefaults.j(defaults, query, onQueryChange, onSearch, this.flag0, onActiveChanged, this.modifier, this.flag1, leadingIcon, trailingIcon, supportingContent, colors, interactionSource, this.intArg0, this.intArg1, this.intArg2, (ComposerHandle) composer, ((Integer) changed).intValue());
            }
        }
    }
}
