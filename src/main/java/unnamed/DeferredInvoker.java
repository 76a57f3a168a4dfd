/*
 * Defers one of two submit calls behind a no-argument Function0. The constructor used fixes kind
 * and stores eight values in the arg fields, and invoke later passes them to
 * IncomeExpenseEasyCategoryBottomSheetKt.onSubmitCategory when kind is 0, or to
 * OnBoardingInvoiceComposableKt.onSubmitInvoiceClick otherwise. The stored values are typed
 * loosely and cast back in invoke, so a value of the wrong type surfaces as a ClassCastException
 * only when invoke runs. Each call to invoke repeats the submit call with the same stored values.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseEasyCategoryBottomSheetKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceComposableKt;
import net.galrevo.booking.ui.onboarding_invocie.usecase.ValidateOnBoardingInvoiceUseCase;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;

public final class DeferredInvoker implements Function0 {
    public final InvoiceCreationState arg5;
    public final Object arg2;
    public final Object arg7;
    public final WritableState arg3;
    public final Object arg1;
    public final Object arg4;
    /**
     * 0 for the category-submit constructor and 1 for the invoice-submit one; invoke treats every
     * value other than 0 as the invoice case.
     */
    public final int kind;
    public final InvoiceCreationState arg8;
    public final InvoiceCreationState arg6;

    /**
     * Sets kind 0 and stores the eight arguments in arg1 to arg8 in order, which is the order
     * onSubmitCategory receives them.
     */
    public DeferredInvoker(final Function2 invoiceCreationError, final Function0 oldRow, final WritableState isInvoiceFullValid, final WritableState isItemValid, final WritableState isCustomerValid, final WritableState iState, final WritableState invoiceProductItem, final WritableState invoiceProductItem2) {
        this.kind = 0;
        this.arg1 = invoiceCreationError;
        this.arg2 = oldRow;
        this.arg3 = isInvoiceFullValid;
        this.arg4 = isItemValid;
        this.arg5 = isCustomerValid;
        this.arg6 = iState;
        this.arg7 = invoiceProductItem;
        this.arg8 = invoiceProductItem2;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            default: {
                // arg4 comes before arg3 because the second constructor stored the view model in
                // arg4 and the validity state in arg3, so the call still sees that constructor's
                // argument order.
                result = OnBoardingInvoiceComposableKt.onSubmitInvoiceClick((ValidateOnBoardingInvoiceUseCase)this.arg1, (TaskScope)this.arg2, (OnBoardingInvoiceViewModel)this.arg4, this.arg3, this.arg5, this.arg6, (SnackbarHostState)this.arg7, this.arg8);
                break;
            }
            case 0: {
                result = IncomeExpenseEasyCategoryBottomSheetKt.onSubmitCategory((Function2)this.arg1,
                        (Function0)this.arg2,
                        this.arg3,
                        (WritableState)this.arg4,
                        (WritableState)this.arg5,
                        (WritableState)this.arg6,
                        (WritableState)this.arg7,
                        (WritableState)this.arg8);
                break;
            }
        }
        return result;
    }

    public DeferredInvoker(final ValidateOnBoardingInvoiceUseCase useCase, final TaskScope scope, final OnBoardingInvoiceViewModel viewModel, final WritableState isInvoiceFullValid, final InvoiceCreationState isCustomerValid, final InvoiceCreationState iState, final SnackbarHostState snackbarHostState, final InvoiceCreationState invoiceProductItem2) {
        this.kind = 1;
        this.arg1 = useCase;
        this.arg2 = scope;
        this.arg4 = viewModel;
        this.arg3 = isInvoiceFullValid;
        this.arg5 = isCustomerValid;
        this.arg6 = iState;
        this.arg7 = snackbarHostState;
        this.arg8 = invoiceProductItem2;
    }
}
