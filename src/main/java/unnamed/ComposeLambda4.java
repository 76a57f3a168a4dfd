/*
 * Bundles up to four captured objects and an int into one Function2 that is later called with a
 * Composer and a boxed changed-flags int. The kind field picks the target: 0 goes to
 * BasicTextContextMenuProviderKt.a, 1 goes to
 * ChequeStatusConfirmationBottomSheetKt.recomposeSheet, and any other value calls render on a
 * ComposableOwner. The captured objects are kept untyped and cast back in invoke, so the types
 * passed to the constructor must match the chosen kind or a ClassCastException follows.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetTwoButtonForSureToChangeChequeState.ChequeStatusConfirmationBottomSheetKt;

public final class ComposeLambda4 implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Passed unchanged to the kind 0 and kind 1 targets; other kinds first run it through
     * ComposeUtils.updateChangedFlags.
     */
    public final int id;

    /**
     * The second parameter, not the first, becomes kind; the later parameter names only fit kind
     * 0.
     */
    public ComposeLambda4(int id,int items, Object modifier, Object textField, Object input, Object selection) {
        this.kind = items;
        this.firstArg = modifier;
        this.secondArg = textField;
        this.thirdArg = input;
        this.fourthArg = selection;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final int kind = this.kind;
        final Object fourthArg = this.fourthArg;
        final Object thirdArg = this.thirdArg;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        switch (kind) {
            case 0: {
                final Modifier modifier = (Modifier) firstArg;
                final androidx.compose.runtime.n textField = (androidx.compose.runtime.n) secondArg;
                final FiveArgFunction input = (FiveArgFunction) thirdArg;
                final Function2 selection = (Function2) fourthArg;
                final Composer composer2 = (Composer) composer;
                // The cast unboxes the incoming changed value, so it must be a non-null Integer.
                final int n = (int) changed;
                return BasicTextContextMenuProviderKt.a(modifier, textField, input, selection, this.id, composer2, n);
            }
            case 1: {
                final ChequeStatus2 currentStatus = (ChequeStatus2) firstArg;
                final ChequeStatus2 newStatus = (ChequeStatus2) secondArg;
                final Function0 onConfirm = (Function0) thirdArg;
                final Function0 onCancel = (Function0) fourthArg;
                final Composer composer3 = (Composer) composer;
                final int n2 = (int) changed;
                return ChequeStatusConfirmationBottomSheetKt.recomposeSheet(currentStatus, newStatus, onConfirm, onCancel, this.id, composer3, n2);
            }
            default: {
                final ComposableOwner today = (ComposableOwner) firstArg;
                final Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                // Here the stored id, not the incoming changed value, supplies the flags; the
                // getClass call above only makes a null changed value fail fast.
                int newValue = ComposeUtils.updateChangedFlags(this.id);
                int compare = newValue | 1;
                today.render(this.secondArg, this.thirdArg, this.fourthArg, composer4, compare);
                return Unit.a;
            }
        }
    }
}
