/*
 * Packs a coroutine scope and a Compose DrawerState into a no-argument function. Calling it
 * forwards the pair to one of five static screen or drawer functions, picked by kind. The two
 * constructors take the same values in opposite order, so either argument order builds an
 * equivalent object.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;

public final class DrawerScopeFunction implements Function0 {

   public final CoroutineScope scope;
   public final DrawerState drawerState;

   public DrawerScopeFunction(CoroutineScope scope, DrawerState drawerState, int kind) {

      this.kind = kind;
      this.scope = scope;
      this.drawerState = drawerState;
   }

   public DrawerScopeFunction(DrawerState drawerState,CoroutineScope scope,int kind){

      this.kind = kind;
      this.drawerState = drawerState;
      this.scope = scope;
   }

   public final Object invoke() {

      switch(kind){
         case 0 : {
            return CreateInvoiceScreenKt.l(scope,drawerState);
         }
         case 1 : {
            return NavigationDrawerKt.r(scope,drawerState);
         }
         case 2 : {
            return NavigationDrawerKt.v(scope,drawerState);
         }
         case 3 : {
            return OnBoardingInvoiceScreenKt.e(scope,drawerState);
         }
         default: {
            return OnBoardingInvoiceScreenKt.c(scope,drawerState);
         }
      }
   }

   /**
    * Kind 0 targets CreateInvoiceScreenKt.l, 1 and 2 target the two NavigationDrawerKt functions,
    * 3 targets OnBoardingInvoiceScreenKt.e, and any other value targets
    * OnBoardingInvoiceScreenKt.c. invoke returns that call's result unchanged.
    */
   public final int kind;
}
