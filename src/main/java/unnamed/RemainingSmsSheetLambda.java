/*
 * A no-argument action that sends the captured text from the captured activity and state through
 * one of two RemainingSmsSheetKt functions: id 0 calls sendSmsFromSheet, and any other id calls
 * the class's other send function. The result of that call is returned unchanged.
 */
package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.customer.RemainingSmsSheetKt;

public final class RemainingSmsSheetLambda implements Function0 {
   public final int id;
   public final Activity activity;
   public final String text;
   public final ValueWithSetter state;

   public RemainingSmsSheetLambda(Activity activity, String text, ValueWithSetter state, int id) {
      this.id = id;
      this.activity = activity;
      this.text = text;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.id) {
         case 0:
            result = RemainingSmsSheetKt.sendSmsFromSheet(this.activity, this.text, this.state);
            break;
         default:
            result = RemainingSmsSheetKt.sendWhatsappFromSheet(this.activity, this.text, this.state);
      }

      return result;
   }
}
