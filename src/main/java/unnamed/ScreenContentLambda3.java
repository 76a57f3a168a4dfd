/*
 * Stores the arguments of one of eight composable calls so that invoke, given a composer and an
 * int, can call that composable again. Each constructor fixes mode and spreads its parameters over
 * the shared slots arg1 to arg5, booleanArg, modifier and the two changed ints. invoke casts each
 * slot back to the type its mode's constructor stored there, so a constructor and its case must
 * stay in step. The slot a parameter lands in varies per mode and does not follow parameter order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.addedit.presentation.components.AmountFieldKt;
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.add_new_product.OnBoardingAddNewProductComposableKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel;

public final class ScreenContentLambda3 implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final boolean booleanArg;
    public final int changed;
    public final int changed1;
    // selects the composable that invoke restarts
    public final int mode;
    /**
     * This is typed Object because modes 5 and 6 keep a String here rather than a Modifier.
     */
    public final Object modifier;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case casts p1 to UiComposer and unboxes p2, so a wrong type or a null second
        // argument throws.
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                int intValue = (Integer) p2;
                // Mode 0 passes arg3, the first callback, before the currency, and passes arg2,
                // the second callback, last.
                return AmountFieldKt.recomposeAmountField((Modifier) modifier, (Long) arg1, (Function1) arg3, (BaseCurrency) arg4, (String) arg5, booleanArg, (Function1) arg2, this.changed, this.changed1, composer, intValue);
            case 1:
                UiComposer composer2 = (UiComposer) p1;
                int intValue2 = (Integer) p2;
                // arg2 carries the inner Modifier and is passed fourth, after the action in arg1;
                // the first text from arg5 comes before the second from arg4.
                return CalculatorTextFiledKt.recomposeCalculatorTextField((Modifier) modifier, booleanArg, (Function0) arg1, (Modifier) arg2, (String) arg5, (String) arg4, (Function1) arg3, this.changed, this.changed1, composer2, intValue2);
            case 2:
                UiComposer composer3 = (UiComposer) p1;
                int intValue3 = (Integer) p2;
                // Mode 2 passes the context menu state first and the stored modifier fourth; arg5
                // holds the content lambda.
                return ContextMenuAreaKt.e((ContextMenuState) arg1, (Function0) arg2, (Function1) arg3, (Modifier) modifier, booleanArg, (Function0) arg4, (Function2) arg5, this.changed, this.changed1, composer3, intValue3);
            case 3:
                UiComposer composer4 = (UiComposer) p1;
                int intValue4 = (Integer) p2;
                // arg2 and arg4 hold the two view models, and the callback in arg3 is passed
                // before the action in arg5.
                return OnBoardingAddNewProductComposableKt.recomposeAddNewProduct((Modifier) modifier, (SnackbarHostState) arg1, (OnBoardingAddNewProductViewModel) arg2, (OnBoardingInvoiceViewModel) arg4, booleanArg, (Function1) arg3, (Function0) arg5, this.changed, this.changed1, composer4, intValue4);
            case 4:
                UiComposer composer5 = (UiComposer) p1;
                int intValue5 = (Integer) p2;
                // booleanArg is passed first here; arg3 holds the refresh state and arg2 the
                // alignment, passed in the reverse of their slot numbers.
                return PullToRefreshKt.a(booleanArg, (Function0) arg1, (Modifier) modifier, (RefreshIndicatorState) arg3, (AlignmentCompanion) arg2, (Function3) arg4, (Function3) arg5, this.changed, this.changed1, composer5, intValue5);
            case 5:
                UiComposer composer6 = (UiComposer) p1;
                int intValue6 = (Integer) p2;
                // In this mode modifier holds the second text and is cast to String; arg3 holds
                // the first action and arg2 the second.
                return SharedLiveBillsScreenKt.recomposeSharedLiveBills((String) arg5, (String) modifier, booleanArg, (ComposeSlotFunction) arg1, (Function0) arg3, (Function0) arg2, (LiveBillViewModel) arg4, this.changed, this.changed1, composer6, intValue6);
            case 6:
                UiComposer composer7 = (UiComposer) p1;
                int intValue7 = (Integer) p2;
                // As in mode 5, the second text sits in modifier, and the third text is in arg1.
                return SharedPartnerDetailsScreenKt.recomposeSharedPartnerDetails((String) arg5, (String) modifier, (String) arg1, booleanArg, (Function0) arg3, (Function0) arg2, (SharedPartnerInfoViewModel) arg4, this.changed, this.changed1, composer7, intValue7);
            default:
                UiComposer composer8 = (UiComposer) p1;
                int intValue8 = (Integer) p2;
                // arg2 holds the interaction tracker and arg3 the colors, while arg4 and arg5 are
                // the thumb and track lambdas in that order.
                return SliderKt.c((SliderState) arg1, (Modifier) modifier, booleanArg, (SliderColors) arg3, (InteractionTracker) arg2, (Function3) arg4, (Function3) arg5, this.changed, this.changed1, composer8, intValue8);
        }
    }

    /**
     * Mode 0 keeps the amount boxed in arg1 and invoke only casts it, so a null amount reaches the
     * composable as null.
     */
    public ScreenContentLambda3(Modifier modifier, Long amount, Function1 firstCallback, BaseCurrency currency, String text, boolean flag, Function1 secondCallback, int changed, int changed1) {
        this.mode = 0;
        this.modifier = modifier;
        this.arg1 = amount;
        this.arg3 = firstCallback;
        this.arg4 = currency;
        this.arg5 = text;
        this.booleanArg = flag;
        this.arg2 = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * innerModifier goes into arg2 and comes back as a Modifier in case 1. firstText goes into
     * arg5 and secondText into arg4.
     */
    public ScreenContentLambda3(Modifier modifier, boolean flag, Function0 action, Modifier innerModifier, String firstText, String secondText, Function1 callback, int changed, int changed1) {
        this.mode = 1;
        this.modifier = modifier;
        this.booleanArg = flag;
        this.arg1 = action;
        this.arg2 = innerModifier;
        this.arg5 = firstText;
        this.arg4 = secondText;
        this.arg3 = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 2: firstAction goes into arg2, secondAction into arg4 and content into arg5.
     */
    public ScreenContentLambda3(ContextMenuState contextMenuState, Function0 firstAction, Function1 callback, Modifier modifier, boolean flag, Function0 secondAction, Function2 content, int changed, int changed1) {
        this.mode = 2;
        this.arg1 = contextMenuState;
        this.arg2 = firstAction;
        this.arg3 = callback;
        this.modifier = modifier;
        this.booleanArg = flag;
        this.arg4 = secondAction;
        this.arg5 = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 3: the add-product view model goes to arg2 and the invoice view model to arg4.
     */
    public ScreenContentLambda3(Modifier modifier, SnackbarHostState snackbarHostState, OnBoardingAddNewProductViewModel onBoardingAddNewProductViewModel, OnBoardingInvoiceViewModel onBoardingInvoiceViewModel, boolean flag, Function1 callback, Function0 action, int changed, int changed1) {
        this.mode = 3;
        this.modifier = modifier;
        this.arg1 = snackbarHostState;
        this.arg2 = onBoardingAddNewProductViewModel;
        this.arg4 = onBoardingInvoiceViewModel;
        this.booleanArg = flag;
        this.arg3 = callback;
        this.arg5 = action;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 4: the indicator and content lambdas fill arg4 and arg5 in that order, and the
     * alignment goes to arg2.
     */
    public ScreenContentLambda3(boolean flag, Function0 action, Modifier modifier, RefreshIndicatorState refreshState, AlignmentCompanion alignmentCompanion, Function3 indicator, Function3 content, int changed, int changed1) {
        this.mode = 4;
        this.booleanArg = flag;
        this.arg1 = action;
        this.modifier = modifier;
        this.arg3 = refreshState;
        this.arg2 = alignmentCompanion;
        this.arg4 = indicator;
        this.arg5 = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 5 stores no Modifier at all: firstText goes to arg5, the slot function to arg1 and
     * secondAction to arg2.
     */
    public ScreenContentLambda3(String firstText, String secondText, boolean flag, ComposeSlotFunction composeSlotFunction, Function0 firstAction, Function0 secondAction, LiveBillViewModel liveBillViewModel, int changed, int changed1) {
        this.mode = 5;
        this.arg5 = firstText;
        this.modifier = secondText;
        this.booleanArg = flag;
        this.arg1 = composeSlotFunction;
        this.arg3 = firstAction;
        this.arg2 = secondAction;
        this.arg4 = liveBillViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 6 uses the same text slots as mode 5, plus thirdText in arg1; the view model goes to
     * arg4.
     */
    public ScreenContentLambda3(String firstText, String secondText, String thirdText, boolean flag, Function0 firstAction, Function0 secondAction, SharedPartnerInfoViewModel sharedPartnerInfoViewModel, int changed, int changed1) {
        this.mode = 6;
        this.arg5 = firstText;
        this.modifier = secondText;
        this.arg1 = thirdText;
        this.booleanArg = flag;
        this.arg3 = firstAction;
        this.arg2 = secondAction;
        this.arg4 = sharedPartnerInfoViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Mode 7: the slider state goes in arg1 and invoke passes it first, followed by the stored
     * modifier.
     */
    public ScreenContentLambda3(SliderState sliderState, Modifier modifier, boolean flag, SliderColors sliderColors, InteractionTracker interactionTracker, Function3 thumb, Function3 track, int changed, int changed1) {
        this.mode = 7;
        this.arg1 = sliderState;
        this.modifier = modifier;
        this.booleanArg = flag;
        this.arg3 = sliderColors;
        this.arg2 = interactionTracker;
        this.arg4 = thumb;
        this.arg5 = track;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
