/*
 * One suspend-lambda class runs two screen effects, chosen by branch. Branch 0 starts the cheque
 * QR scanner camera; branch 1 clears focus and hides the keyboard on the onboarding invoice
 * screen. Each constructor puts its arguments into the shared generic fields in its own order.
 * create rebuilds an instance of the same branch with a new continuation, and invoke runs that new
 * instance's invokeSuspend. Neither branch returns the suspended marker, so both finish
 * synchronously with Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.qr.ChequeQrScannerScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;

public final class ScreenEffectContinuation extends SuspendLambdaBase implements Function2 {
   /**
    * 0 for the camera constructor and 1 for the onboarding one; create and invokeSuspend switch on
    * it.
    */
   public final int branch;
   /**
    * These fields hold different objects per branch. For example, host is the Context in branch 0
    * but the StateHolder4 in branch 1, and callback is a Function1 in branch 0 but a
    * CoroutineScope in branch 1.
    */
   public final Object activity;
   public final Object binder;
   public final Object callback;
   public final Object host;
   public final ValueWithSetter scanState;
   public final Object view;
   public final Object viewModel;

   /**
    * Camera branch: var4 is the state tested before starting, var5 is the state read and written
    * with the CameraBinding, and var6 and var7 are handed to the DispatchingLambda.
    */
   public ScreenEffectContinuation(Context var1, LifecycleOwner var2, PreviewView var3, ValueWithSetter var4, ValueWithSetter var5, Function1 var6, ValueWithSetter var7, Continuation var8) {
      super(2, var8);
      this.branch = 0;
      this.host = var1;
      this.binder = var2;
      this.view = var3;
      this.scanState = var4;
      this.activity = var5;
      this.callback = var6;
      this.viewModel = var7;
   }

   /**
    * Onboarding branch: var2 holds the state that yields the view. The activity, view model and
    * scope are only passed on to the FocusRunnable.
    */
   public ScreenEffectContinuation(StateHolder4 var1, ValueWithSetter var2, FocusManager var3, SoftwareKeyboardController var4, FragmentActivity var5, OnBoardingInvoiceViewModel var6, CoroutineScope var7, Continuation var8) {
      super(2, var8);
      this.branch = 1;
      this.host = var1;
      this.scanState = var2;
      this.binder = var3;
      this.view = var4;
      this.activity = var5;
      this.viewModel = var6;
      this.callback = var7;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      // The default covers branch 1. The casts restore each field's type, so the field order here
      // must mirror the branch-1 constructor exactly.
      switch (this.branch) {
         case 0:
            return new ScreenEffectContinuation(
               (Context)this.host, (LifecycleOwner)this.binder, (PreviewView)this.view, this.scanState, (ValueWithSetter)this.activity, (Function1)this.callback, (ValueWithSetter)this.viewModel, var2
            );
         default:
            return new ScreenEffectContinuation(
               (StateHolder4)this.host,
               this.scanState,
               (FocusManager)this.binder,
               (SoftwareKeyboardController)this.view,
               (FragmentActivity)this.activity,
               (OnBoardingInvoiceViewModel)this.viewModel,
               (CoroutineScope)this.callback,
               var2
            );
      }
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Object var3 = Unit.INSTANCE;
      CoroutineScope var4 = (CoroutineScope)var1;
      Continuation var5 = (Continuation)var2;
      // Both branches build a fresh instance through create and run it directly. The result of
      // invokeSuspend is ignored, and Unit is returned.
      switch (this.branch) {
         case 0:
            ((ScreenEffectContinuation)this.create(var4, var5)).invokeSuspend(Unit.INSTANCE);
            return var3;
         default:
            ((ScreenEffectContinuation)this.create(var4, var5)).invokeSuspend(Unit.INSTANCE);
            return var3;
      }
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      SuspendState var2 = SuspendState.COROUTINE_SUSPENDED;
      // Rethrows a failure delivered as the resume value before either branch runs.
      ResultKt.throwOnFailure(var1);
      switch (this.branch) {
         case 0:
            ValueWithSetter var17 = (ValueWithSetter)this.activity;
            // Start the camera only once scanning is enabled and no camera binding exists yet.
            if (ChequeQrScannerScreenKt.ChequeQrScannerScreen$lambda$2(this.scanState) && ChequeQrScannerScreenKt.ChequeQrScannerScreen$lambda$10(var17) == null) {
               DispatchingLambda var18 = new DispatchingLambda(
                  3, (Context)this.host, (ValueWithSetter)this.viewModel, var17, (Function1)this.callback
               );
               // The binding is stored in the state before the provider future completes. A later
               // run of this effect therefore sees a non-null binding and starts nothing.
               CameraBinding var19 = new CameraBinding((Context)this.host, (LifecycleOwner)this.binder, (PreviewView)this.view, var18);
               ChequeQrScannerScreenKt.ChequeQrScannerScreen$lambda$11(var17, var19);
               ListenableFuture<ProcessCameraProvider> var15 = ProcessCameraProvider.Companion.getInstance((Context)this.host);
               // The listener receives both the future and the binding, and it runs on the
               // main-thread executor once the future completes.
               var15.addListener(new DispatchingRunnable(28, var15, var19), ContextCompat.getMainExecutor((Context)this.host));
            }
            break;
         default:
            // When isComplete is null, the effect does nothing.
            Boolean var3 = OnBoardingInvoiceScreenKt.OnBoardingInvoiceScreen$lambda$5((StateHolder4)this.host).isComplete;
            if (var3 != null) {
               boolean var4 = var3;
               FocusManager var5 = (FocusManager)this.binder;
               SoftwareKeyboardController var6 = (SoftwareKeyboardController)this.view;
               FragmentActivity var7 = (FragmentActivity)this.activity;
               OnBoardingInvoiceViewModel var8 = (OnBoardingInvoiceViewModel)this.viewModel;
               CoroutineScope var9 = (CoroutineScope)this.callback;
               View var16 = OnBoardingInvoiceScreenKt.OnBoardingInvoiceScreen$lambda$2(this.scanState);
               // Acts only when a view exists and isComplete is false. Focus is cleared, the
               // keyboard is hidden if a controller was supplied, and the remaining work is posted
               // to run later on the view's UI thread.
               if (var16 != null && !var4) {
                  var5.clearFocus(true);
                  if (var6 != null) {
                     ((KeyboardControllerImpl)var6).hide();
                  }

                  var16.post(new FocusRunnable(var7, var16, var8, var9, var5, var6, 2));
               }
            }
      }

      return Unit.INSTANCE;
   }
}
