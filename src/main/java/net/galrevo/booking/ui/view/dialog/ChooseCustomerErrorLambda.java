/*
 * Runs on a coroutine after a customer-related operation in BottomSheetChooseCustomer has failed.
 * It hides the sheet's progress overlay and shows a short error toast, then finishes with Unit.
 */
package net.galrevo.booking.ui.view.dialog;

import android.widget.RelativeLayout;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.utilModule.general.CommonExtensionsKt;

import unnamed.CoroutineScope;
import unnamed.SuspendLambdaBase;
import unnamed.SuspendState;

public final class ChooseCustomerErrorLambda extends SuspendLambdaBase implements Function2 {
    public final BottomSheetChooseCustomer customer;
    public final Throwable error;

    public ChooseCustomerErrorLambda(BottomSheetChooseCustomer customer, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.customer = customer;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChooseCustomerErrorLambda(this.customer, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy bound to the given continuation and runs its body
        // once, starting it with Unit.
        return ((ChooseCustomerErrorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here and neither
        // the overlay nor the toast is touched.
        ResultKt.throwOnFailure(obj);
        BottomSheetChooseCustomer bottomSheetChooseCustomer = this.customer;
        // The overlay is hidden first, so the sheet is usable again when the toast appears.
        CommonExtensionsKt.gone((RelativeLayout) bottomSheetChooseCustomer.getBinding().progressLayout.progressContainer);
        // Duration 0 is Toast.LENGTH_SHORT; requireActivity throws IllegalStateException if the
        // sheet has already been detached.
        Toast.makeText(bottomSheetChooseCustomer.requireActivity(), "خطا، دوباره تلاش کنید", 0).show();
        return Unit.INSTANCE;
    }
}
