/*
 * Replays a toggle row composable with the captured modifier, title, checked flag, change callback
 * and two int flags when given a Composer and an Integer. The first constructor sets id 0 and
 * routes to InvoiceSettingDrawerKt.recomposeSettingToggle; the second sets id 1 and routes to
 * ListItemToggleButtonKt.recomposeListItemToggleButton. Both targets receive the fields in the
 * same order, modifier first.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.ListItemToggleButtonKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawerKt;

public final class ToggleButtonLambda implements Function2 {
   public final int id;
   public final String title;
   /**
    * Captured once, so each replay uses the checked value from construction time.
    */
   public final boolean checked;
   public final Function1 onCheckedChange;
   public final Modifier modifier;
   public final int changed;
   public final int defaultFlags;

   public ToggleButtonLambda(Modifier modifier, String title, boolean checked, Function1 onCheckedChange, int changed, int defaultFlags) {
      this.id = 0;
      this.modifier = modifier;
      this.title = title;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * This constructor takes title first and modifier fourth, unlike the other one, though invoke
    * passes modifier first either way.
    */
   public ToggleButtonLambda(String title, boolean checked, Function1 onCheckedChange, Modifier modifier, int changed, int defaultFlags) {
      this.id = 1;
      this.title = title;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      switch (this.id) {
         case 0:
            result = InvoiceSettingDrawerKt.recomposeSettingToggle(this.modifier, this.title, this.checked, this.onCheckedChange, this.changed, this.defaultFlags, (Composer)p1, (Integer)p2);
            break;
         default:
            result = ListItemToggleButtonKt.recomposeListItemToggleButton(this.modifier, this.title, this.checked, this.onCheckedChange, this.changed, this.defaultFlags, (Composer)p1, (Integer)p2);
      }

      return result;
   }
}
