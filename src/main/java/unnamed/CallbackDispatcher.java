/*
 * Adapts one stored Kotlin Function1 callback into another Function1 whose invoke routes each
 * incoming value by an integer mode fixed in the constructor. Most modes cast the value to the
 * type their target expects and hand it, with the callback, to a top-level helper whose result is
 * returned as is. Other modes call the callback directly and return Unit. A value of the wrong
 * type for the mode fails with ClassCastException at the cast, before anything runs.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.navigation.compose.NavHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

import net.galrevo.booking.compose.components.paymenttype.PaymentTypeBottomSheetKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelectorKt;
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawerKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PartnerSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PaymentTypeSectionKt;

// The mode picks which target receives the argument together with the callback.
public final class CallbackDispatcher
implements Function1 {
    /**
     * The wrapped callback; every branch of invoke either calls it or passes it on, including mode
     * 12, where it goes into the DrawerState constructor.
     */
    public final Function1 callback;
    /**
     * Selects the branch in invoke. Values 1 to 28 have their own cases, 0 reaches the return
     * after the switch, and any other value, negatives included, takes the default
     * PaymentTypeSelectorKt branch.
     */
    public final int developerBodyHasPrimaryConstructor;

    @Override
    public final Object invoke(Object value) {
        int mode = this.developerBodyHasPrimaryConstructor;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        // Each case returns, so no case falls into the next one; only the empty case 0 exits the
        // switch.
        switch (mode) {
            default: {
                return PaymentTypeSelectorKt.invokeWithValue((String)value, callback);
            }
            case 28: {
                return PaymentTypeSectionKt.invokeWithText((String)value, callback);
            }
            case 27: {
                return PaymentTypeSectionKt.invokeWithItem(callback, (BankAccountInfo)value);
            }
            case 26: {
                return PaymentTypeBottomSheetKt.invokeSearchQuery((String)value, callback);
            }
            case 25: {
                return PartnerSectionKt.onPartnerNameChanged((String)value, callback);
            }
            case 24: {
                return OffsetKt.d(callback, (InspectorInfo)value);
            }
            case 23: {
                return OffsetKt.b(callback, (InspectorInfo)value);
            }
            case 22: {
                return NavHostKt.z(callback, (AnimatedTransitionState)value);
            }
            case 21: {
                return MapSaverKt.a((List)value, callback);
            }
            case 20: {
                return InvoiceSettingDrawerKt.invokeDrawerVisibility(callback, (Boolean)value);
            }
            case 19: {
                return InvoiceLoadingStatusDialogKt.invokeWithBoolean(callback, (Boolean)value);
            }
            case 18: {
                return InvoiceLoadingStatusDialogKt.invokeWithString((String)value, callback);
            }
            case 17: {
                return InvoiceLoadingStatusDialogKt.invokeBooleanCallback(callback, (Boolean)value);
            }
            case 16: {
                return IncomeExpenseScreenKt.onItemClick(callback, (CategoryEntry)value);
            }
            case 15: {
                return IncomeExpenseEasyCategoryBottomSheetKt.onSearchQueryChanged((String)value, callback);
            }
            case 14: {
                return ExceptionsConstructorKt.b(callback, (Throwable)value);
            }
            case 13: {
                // Mode 13 never reads the incoming value and always passes OffsetDefaults.Zero to
                // the callback.
                callback.invoke(OffsetDefaults.Zero);
                return unit;
            }
            case 12: {
                // Mode 12 returns the new DrawerState rather than Unit, so the caller of invoke
                // receives that object.
                return new DrawerState((DrawerState2)value, callback);
            }
            case 11: {
                // Mode 11 casts the value to Long and gives the callback the result of
                // CommonUtils2.formatEpochMillis, not the raw number.
                callback.invoke(CommonUtils2.formatEpochMillis((Long)value));
                return unit;
            }
            // Modes 10 down to 3 behave the same way: the value is cast to String and forwarded
            // unchanged to the callback, and invoke returns Unit.
            case 10: {
                String text = (String)value;
                callback.invoke(text);
                return unit;
            }
            case 9: {
                String text = (String)value;
                callback.invoke(text);
                return unit;
            }
            case 8: {
                String text = (String)value;
                callback.invoke(text);
                return unit;
            }
            case 7: {
                String text = (String)value;
                callback.invoke(text);
                return unit;
            }
            case 6: {
                callback.invoke((String)value);
                return unit;
            }
            case 5: {
                callback.invoke((String)value);
                return unit;
            }
            case 4: {
                callback.invoke((String)value);
                return unit;
            }
            case 3: {
                callback.invoke((String)value);
                return unit;
            }
            case 2: {
                // Modes 2 and 1 expect a String and a JalaliDate and delegate to separate
                // CreateIncomeExpenseComposableKt helpers.
                return CreateIncomeExpenseComposableKt.onAmountChanged((String)value, callback);
            }
            case 1: {
                return CreateIncomeExpenseComposableKt.onCategoryChanged(callback, (JalaliDate)value);
            }
            case 0: 
        }
        // Reached only by mode 0, which requires an Integer value.
        return CreateIncomeExpenseComposableKt.onSecondaryOptionSelected((Integer)value, callback);
    }

    /**
     * The mode comes first in this constructor. Both fields are final, so an instance always
     * routes to the same branch.
     */
    public CallbackDispatcher(int mode, Function1 callback) {
        this.developerBodyHasPrimaryConstructor = mode;
        this.callback = callback;
    }
}
