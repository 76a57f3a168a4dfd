package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.BottomSheetScreensKt;
import net.galrevo.booking.compose.components.FilterState;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Modifier fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final Function1 callback;

    public ScreenLambda(DrawerState drawerState, CoroutineScope coroutineScope, FocusManager focusManager, ValueWithSetter valueWithSetter, Modifier modifier2, SnackbarHostState snackbarHostState, OnBoardingInvoiceViewModel onBoardingInvoiceViewModel, Function1 function1) {
        this.kind = 0;
        this.firstArg = drawerState;
        this.secondArg = coroutineScope;
        this.thirdArg = focusManager;
        this.fourthArg = valueWithSetter;
        this.fifthArg = modifier2;
        this.sixthArg = snackbarHostState;
        this.seventhArg = onBoardingInvoiceViewModel;
        this.callback = function1;
    }

    public ScreenLambda(CoroutineScope coroutineScope, FocusManager focusManager, DrawerState drawerState, ValueWithSetter valueWithSetter, Modifier modifier2, SnackbarHostState snackbarHostState, OnBoardingInvoiceViewModel onBoardingInvoiceViewModel, Function1 function1) {
        this.kind = 1;
        this.secondArg = coroutineScope;
        this.thirdArg = focusManager;
        this.firstArg = drawerState;
        this.fourthArg = valueWithSetter;
        this.fifthArg = modifier2;
        this.sixthArg = snackbarHostState;
        this.seventhArg = onBoardingInvoiceViewModel;
        this.callback = function1;
    }

    public ScreenLambda(Modifier modifier2, FilterState filterState, Function1 function1, Function1 function12, List list, Function1 function13, Function1 function14, StateHolder4 stateHolder4) {
        this.kind = 2;
        this.fifthArg = modifier2;
        this.firstArg = filterState;
        this.callback = function1;
        this.secondArg = function12;
        this.thirdArg = list;
        this.fourthArg = function13;
        this.sixthArg = function14;
        this.seventhArg = stateHolder4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return OnBoardingInvoiceScreenKt.ModalDrawerContent((CoroutineScope) this.secondArg, (FocusManager) this.thirdArg, (DrawerState) this.firstArg, (ValueWithSetter) this.fourthArg, this.fifthArg, (SnackbarHostState) this.sixthArg, (OnBoardingInvoiceViewModel) this.seventhArg, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return OnBoardingInvoiceScreenKt.ScaffoldContent((CoroutineScope) this.secondArg, (FocusManager) this.thirdArg, (DrawerState) this.firstArg, (ValueWithSetter) this.fourthArg, this.fifthArg, (SnackbarHostState) this.sixthArg, (OnBoardingInvoiceViewModel) this.seventhArg, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BottomSheetScreensKt.composeTransactionsSection(this.fifthArg, (FilterState) this.firstArg, this.callback, (Function1) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, (Function1) this.sixthArg, (StateHolder4) this.seventhArg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
