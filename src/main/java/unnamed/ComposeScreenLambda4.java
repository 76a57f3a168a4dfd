/*
 * Captures the arguments of one of two composable screens so the runtime can re-invoke the screen
 * later. The object acts as a two-argument function that takes the Composer and the change flags.
 * The constructor that is used fixes kind. Kind 0 is the transactions bottom-sheet section with a
 * filter state and a bill flow. Kind 1 is the create-invoice screen with its invoice and
 * attachment view models. invoke casts the stored Object fields back to the types that constructor
 * accepted and forwards them with the saved flags and changed values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.SnackbarHostState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;

public final class ComposeScreenLambda4 implements Function2 {
    public final int kind;
    public final Modifier composer;
    public final Object arg;
    public final Object state;
    public final Object viewModel;
    /**
     * The Object-typed fields hold different things per kind. For kind 0, viewModel, model and
     * function each hold one of the Function1 callbacks. For kind 1 they hold the invoice view
     * model, the attachment view model and a Function3.
     */
    public final Object model;
    public final Function1 onAction;
    public final Object function;
    public final int flags;
    public final int changed;

    /**
     * The parameters are stored out of name order: viewModel goes to viewModel, function to model
     * and function1 to function. invoke passes them on in that same field order, so any reordering
     * here must be matched there.
     */
    public ComposeScreenLambda4(Modifier composer, FilterState arg, BillFlow state, Function1 onAction, Function1 viewModel, Function1 function, Function1 function1, int flags, int changed) {
        kind = 0;
        this.composer = composer;
        this.arg = arg;
        this.state = state;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.model = function;
        this.function = function1;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposeScreenLambda4(Modifier composer, String arg, SnackbarHostState state, CreateInvoiceViewModel viewModel, AttachmentViewModel model, Function1 onAction, Function3 function, int flags, int changed) {
        kind = 1;
        this.composer = composer;
        this.arg = arg;
        this.state = state;
        this.viewModel = viewModel;
        this.model = model;
        this.onAction = onAction;
        this.function = function;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        int changedFlags;
        int switcher;
        switcher = this.kind;
        composer = (Composer)object;
        // The change flags arrive boxed and are unboxed here, so the runtime must pass a non-null
        // Integer.
        changedFlags = (Integer)object2;
        switch (switcher) {
            case 0:
                return BottomSheetScreensKt.recomposeTransactionsSection(this.composer, (FilterState)this.arg, (BillFlow)this.state, this.onAction, (Function1)this.viewModel, (Function1)this.model, (Function1)this.function, this.flags, this.changed, composer, changedFlags);
            // The default branch serves kind 1, which only the second constructor sets.
            default:
                return CreateInvoiceComposableKt.recomposeCreateInvoice(this.composer, (String)this.arg, (SnackbarHostState)this.state, (CreateInvoiceViewModel)this.viewModel, (AttachmentViewModel)this.model, this.onAction, (Function3)this.function, this.flags, this.changed, composer, changedFlags);
        }
    }
}
