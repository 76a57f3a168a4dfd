/*
 * Packs six captured arguments and an index into one Function0, so invoke() can later forward them
 * to one of four static calls and return that call's result. The index picks the target call. The
 * captures are cast by position to that call's parameter types, so constructor arguments must be
 * given in the order the chosen call expects.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.camera.camera2.internal.SupportedSurfaceCombination;
import androidx.compose.material3.SnackbarHostState;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.customTextField.chipTextFiled.ChipTextFiledKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceComposableKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;

public final class DelegatingFunction0 implements Function0 {
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;
    public final int index;

    /**
     * Types are not checked here; a capture of the wrong type fails with ClassCastException when
     * invoke() casts it.
     */
    public DelegatingFunction0(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.index = i;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
        this.capture4 = obj5;
        this.capture5 = obj6;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object capture5 = this.capture5;
        Object capture4 = this.capture4;
        Object capture3 = this.capture3;
        Object capture2 = this.capture2;
        Object capture1 = this.capture1;
        Object capture0 = this.capture0;
        // Cases 1 and 2 share one argument layout (scope, y95 value, view model, Function1,
        // StateHolder4, snackbar host) and differ only in the view model type and the composable
        // function they call.
        switch (i) {
            case 0:
                return ChipTextFiledKt.onAvailableChipClick((ChipFieldState) capture0, (Function2) capture1, (ValueWithSetter) capture2, (ValueWithSetter) capture3, (ValueWithSetter) capture4, (ValueWithSetter) capture5);
            case 1:
                return CreateInvoiceComposableKt.onAddProductClick((CoroutineScope) capture0, (y95) capture1, (CreateInvoiceViewModel) capture2, (Function1) capture3, (StateHolder4) capture4, (SnackbarHostState) capture5);
            case 2:
                return OnBoardingInvoiceComposableKt.onAddProductClick((CoroutineScope) capture0, (y95) capture1, (OnBoardingInvoiceViewModel) capture2, (Function1) capture3, (StateHolder4) capture4, (SnackbarHostState) capture5);
            default:
                // Every index other than 0, 1 and 2 reaches this call, which takes a
                // SupportedSurfaceCombination, a SurfaceQuerySettings, three lists and a map.
                return SupportedSurfaceCombination.a((SupportedSurfaceCombination) capture0, (SurfaceQuerySettings) capture1, (List) capture2, (HashMap) capture3, (List) capture4, (List) capture5);
        }
    }
}
