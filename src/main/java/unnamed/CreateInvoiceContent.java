package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

/**
 * Defers a create-invoice composable as a (Composer, Int) lambda. The constructor picks the
 * target: the first sets kind 0 for drawerContent, and the second sets kind 1 for scaffoldContent.
 */
public final class CreateInvoiceContent implements Function2 {
    public final int kind;
    public final DrawerState drawerState;
    /**
     * Holds a CoroutineScope despite its name, and is passed as the fourth argument of both screen
     * calls.
     */
    public final CoroutineScope attachmentState;
    public final FocusManager owner;
    public final FragmentActivity activity;
    public final Context context;
    public final ValueWithSetter state1;
    public final ValueWithSetter state2;
    public final ValueWithSetter state3;
    public final ValueWithSetter state4;
    public final Modifier scope;
    public final SnackbarHostState snackbarHostState;
    public final CreateInvoiceViewModel createInvoiceViewModel;
    public final AttachmentViewModel attachmentViewModel;
    public final Function1 onResult;
    public final Function3 content;

    /**
     * Parameters arrive in a different order than in the other constructor, but each one lands in
     * the same field. Both kinds therefore forward identical values.
     */
    public CreateInvoiceContent(DrawerState drawerState, CoroutineScope attachmentState, FocusManager owner, FragmentActivity activity, Context context, ValueWithSetter state1, ValueWithSetter state2, ValueWithSetter state3, ValueWithSetter state4, Modifier scope, SnackbarHostState snackbarHostState, CreateInvoiceViewModel createInvoiceViewModel, AttachmentViewModel attachmentViewModel, Function1 onResult, Function3 content) {
        this.kind = 0;
        this.drawerState = drawerState;
        this.attachmentState = attachmentState;
        this.owner = owner;
        this.activity = activity;
        this.context = context;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.createInvoiceViewModel = createInvoiceViewModel;
        this.attachmentViewModel = attachmentViewModel;
        this.onResult = onResult;
        this.content = content;
    }

    /**
     * Takes the same values in screen-call order. Swapping two parameters of the same type here,
     * such as the ValueWithSetter ones, would silently pass the wrong state.
     */
    public CreateInvoiceContent(FocusManager focusManager, FragmentActivity fragmentActivity, Context context, CoroutineScope coroutineScope, ValueWithSetter valueWithSetter, ValueWithSetter valueWithSetter2, ValueWithSetter valueWithSetter3, DrawerState drawerState, ValueWithSetter valueWithSetter4, Modifier modifier, SnackbarHostState snackbarHostState, CreateInvoiceViewModel createInvoiceViewModel, AttachmentViewModel attachmentViewModel, Function1 function1, Function3 function3) {
        this.kind = 1;
        this.owner = focusManager;
        this.activity = fragmentActivity;
        this.context = context;
        this.attachmentState = coroutineScope;
        this.state1 = valueWithSetter;
        this.state2 = valueWithSetter2;
        this.state3 = valueWithSetter3;
        this.drawerState = drawerState;
        this.state4 = valueWithSetter4;
        this.scope = modifier;
        this.snackbarHostState = snackbarHostState;
        this.createInvoiceViewModel = createInvoiceViewModel;
        this.attachmentViewModel = attachmentViewModel;
        this.onResult = function1;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass arguments in one fixed order: focus manager, activity, context,
        // scope, three states, drawer state, fourth state, modifier, snackbar host, the two view
        // models, then the callbacks. Composer and flags come last.
        switch (this.kind) {
            case 0:
                FocusManager focusManager = this.owner;
                FragmentActivity fragmentActivity = this.activity;
                Context context = this.context;
                CoroutineScope scope = this.attachmentState;
                ValueWithSetter valueWithSetter1 = this.state1;
                ValueWithSetter valueWithSetter2 = this.state2;
                ValueWithSetter valueWithSetter3 = this.state3;
                DrawerState drawerState = this.drawerState;
                ValueWithSetter valueWithSetter4 = this.state4;
                Modifier pagerScope = this.scope;
                SnackbarHostState snackbarHostState = this.snackbarHostState;
                CreateInvoiceViewModel invoiceViewModel = this.createInvoiceViewModel;
                AttachmentViewModel attachmentViewModel = this.attachmentViewModel;
                Function1 function1 = this.onResult;
                Function3 function3 = this.content;
                Composer composer = (Composer) obj;
                // obj2 carries the changed-flags Integer. Unboxing a null value throws
                // NullPointerException, and obj must be a Composer.
                int intValue = ((Integer) obj2).intValue();
                return CreateInvoiceScreenKt.drawerContent(focusManager, fragmentActivity, context, scope, valueWithSetter1, valueWithSetter2, valueWithSetter3, drawerState, valueWithSetter4, pagerScope, snackbarHostState, invoiceViewModel, attachmentViewModel, function1, function3, composer, intValue);
            // Any kind other than 0 renders the scaffold content.
            default:
                FocusManager focusManager2 = this.owner;
                FragmentActivity fragmentActivity2 = this.activity;
                Context context2 = this.context;
                CoroutineScope coroutineScope = this.attachmentState;
                ValueWithSetter valueWithSetter5 = this.state1;
                ValueWithSetter valueWithSetter6 = this.state2;
                ValueWithSetter valueWithSetter7 = this.state3;
                DrawerState drawerState2 = this.drawerState;
                ValueWithSetter valueWithSetter8 = this.state4;
                Modifier pagerScope2 = this.scope;
                SnackbarHostState snackbarHostState2 = this.snackbarHostState;
                CreateInvoiceViewModel invoiceViewModel2 = this.createInvoiceViewModel;
                AttachmentViewModel attachmentViewModel2 = this.attachmentViewModel;
                Function1 function12 = this.onResult;
                Function3 function32 = this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CreateInvoiceScreenKt.scaffoldContent(focusManager2, fragmentActivity2, context2, coroutineScope, valueWithSetter5, valueWithSetter6, valueWithSetter7, drawerState2, valueWithSetter8, pagerScope2, snackbarHostState2, invoiceViewModel2, attachmentViewModel2, function12, function32, composer2, intValue2);
        }
    }
}
