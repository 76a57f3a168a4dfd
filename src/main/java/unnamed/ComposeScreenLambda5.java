/*
 * Holds the arguments of one of three composable calls so that invoke, given a composer and an
 * int, can call that composable again. Each constructor fixes mode and spreads its parameters over
 * the shared slots arg1 to arg4, arg5, title and modifier. invoke casts each slot back to the type
 * its mode's constructor stored there, so a constructor and its case in invoke must stay in step.
 * changed and changed1 are forwarded unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.PhoneImporterKt;
import net.galrevo.booking.compose.ui.EmptyPageKt;
import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreenKt;

public final class ComposeScreenLambda5 implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int arg5;
    public final int changed;
    public final int changed1;
    // selects the composable that invoke restarts
    public final int mode;
    public final Modifier modifier;
    public final String title;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Mode 0 comes from the BankAccountsState constructor, mode 1 from the one whose second
        // parameter is a String, and mode 2 from the one that starts with the title.
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                int intValue = (Integer) p2;
                // p2 is unboxed to int, so invoke must receive an Integer as its second argument;
                // a null there throws.
                return BankAccountsArchivedScreenKt.recomposeArchivedBankAccounts(modifier, (BankAccountsState) arg1, arg5, title, (Function1) arg2, (Function0) arg3, (Function1) arg4, this.changed, this.changed1, composer, intValue);
            case 1:
                UiComposer composer2 = (UiComposer) p1;
                int intValue2 = (Integer) p2;
                // arg4 is only cast to Integer, not unboxed, so a null optionalNumber reaches the
                // composable as null.
                return EmptyPageKt.recomposeEmptyPage(modifier, title, (String) arg1, arg5, (String) arg2, (Integer) arg4, (Function0) arg3, this.changed, this.changed1, composer2, intValue2);
            default:
                UiComposer composer3 = (UiComposer) p1;
                int intValue3 = (Integer) p2;
                // In this mode the second text sits in arg3 and the first callback in arg2, so
                // these casts depend on the mode 2 constructor's layout.
                return PhoneImporterKt.recomposePhoneImporter(title, (Function1) arg2, (String) arg1, modifier, arg5, (String) arg3, (Function1) arg4, this.changed, this.changed1, composer3, intValue3);
        }
    }

    /**
     * Mode 0 layout: arg1 holds the state, arg2 and arg4 the two callbacks, arg3 the action and
     * arg5 the number.
     */
    public ComposeScreenLambda5(Modifier modifier, BankAccountsState bankAccountsState, int number, String title, Function1 firstCallback, Function0 action, Function1 secondCallback, int changed, int changed1) {
        this.mode = 0;
        this.modifier = modifier;
        this.arg1 = bankAccountsState;
        this.arg5 = number;
        this.title = title;
        this.arg2 = firstCallback;
        this.arg3 = action;
        this.arg4 = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 1 layout: secondText goes into arg2, action into arg3 and optionalNumber into arg4.
     */
    public ComposeScreenLambda5(Modifier modifier, String title, String firstText, int number, String secondText, Integer optionalNumber, Function0 action, int changed, int changed1) {
        this.mode = 1;
        this.modifier = modifier;
        this.title = title;
        this.arg1 = firstText;
        this.arg5 = number;
        this.arg2 = secondText;
        this.arg4 = optionalNumber;
        this.arg3 = action;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 2 layout: firstCallback goes into arg2, secondText into arg3 and secondCallback into
     * arg4; invoke passes modifier fourth.
     */
    public ComposeScreenLambda5(String title, Function1 firstCallback, String firstText, Modifier modifier, int number, String secondText, Function1 secondCallback, int changed, int changed1) {
        this.mode = 2;
        this.title = title;
        this.arg2 = firstCallback;
        this.arg1 = firstText;
        this.modifier = modifier;
        this.arg5 = number;
        this.arg3 = secondText;
        this.arg4 = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
