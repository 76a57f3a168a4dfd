/*
 * Defers one of three calls behind a one-argument Function1, chosen by kind: 1 calls
 * NavHostKt.transitionSpec, 0 calls CreateInvoiceComposableKt.onCreateInvoice, and any other value
 * calls ShamsiRangedDatePickerKt.datePickerGridContent. Seven captured values live in the arg
 * fields, and the invoke argument becomes the last parameter of the chosen call, cast to the type
 * that call needs. Casts happen only inside invoke, so a mismatched value or argument fails there
 * with a ClassCastException.
 */
package unnamed;

import androidx.collection.MutableObjectFloatMap;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.compose.components.datepicker.shamsi_datepicker.ShamsiRangedDatePickerKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class DelegatingFunction1 implements Function1 {
    public final Object arg7;
    public final Object arg1;
    public final Object arg6;
    public final Object arg2;
    public final Object arg3;
    public final Object arg5;
    public final Object arg4;
    public final int kind;

    /**
     * Fixes kind at 1 and puts the navigator in arg6 and the last state in arg7, which is where
     * the transitionSpec branch reads them.
     */
    public DelegatingFunction1(final MutableObjectFloatMap arg1, final ComposeNavigator arg1ScopeImpl, final Function1 arg2Rtl, final Function1 arg3Ltr, final Function1 arg4, final InvoiceCreationState arg5Modifier, final WritableState arg6Label) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg6 = arg1ScopeImpl;
        this.arg2 = arg2Rtl;
        this.arg3 = arg3Ltr;
        this.arg4 = arg4;
        this.arg5 = arg5Modifier;
        this.arg7 = arg6Label;
    }

    @Override
    public final Object invoke(final Object o) {
        Object result = null;
        switch (this.kind) {
            default: {
                result = ShamsiRangedDatePickerKt.datePickerGridContent((List)this.arg1,
                        (ObservedValue)this.arg5,
                        (ObservedValue)this.arg6,
                        (Function1)this.arg2,
                        (Function1)this.arg3,
                        (String)this.arg4,
                        (String)this.arg7,
                        (GridContentScope)o);
                break;
            }
            // Argument order here follows this branch's constructor: arg1, arg6, arg2, arg3, arg4,
            // arg5, arg7.
            case 1: {
                result = NavHostKt.transitionSpec((MutableObjectFloatMap)this.arg1,
                        (ComposeNavigator)this.arg6,
                        (Function1)this.arg2,
                        (Function1)this.arg3,
                        (Function1)this.arg4,
                        (InvoiceCreationState)this.arg5,
                        (WritableState)this.arg7,
                        (AnimatedTransitionState)o);
                break;
            }
            case 0: {
                result = CreateInvoiceComposableKt.onCreateInvoice((CreateInvoiceViewModel)this.arg1, (InvoiceCreationState)this.arg5, (InvoiceCreationState)this.arg6, (InvoiceCreationState)this.arg2, (InvoiceCreationState)this.arg3, (InvoiceCreationState)this.arg4, (InvoiceCreationState)this.arg7, (CreateInvoiceRequestBody)o);
                break;
            }
        }
        return result;
    }

    /**
     * Parameters arrive in the order arg1, arg5, arg6, arg2, arg3, arg4, arg7, which is the order
     * both the kind 0 and date-picker branches pass them on, so callers list values as those calls
     * take them.
     */
    public DelegatingFunction1(final Object arg1, final Object arg5, final Object arg6, final Object arg2, final Object arg3, final Object arg4, final Object arg7, final int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg7 = arg7;
    }
}
