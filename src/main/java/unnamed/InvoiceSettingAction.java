/*
 * Adapts three composable content functions of an invoice-settings fragment to one two-argument
 * callback, choosing which by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.more.InvoiceSettingFragment;

public final class InvoiceSettingAction implements Function2 {

   public final int kind;
   public final InvoiceSettingFragment fragment;

   public InvoiceSettingAction (InvoiceSettingFragment obj, int i) {
      this.kind = i;
      this.fragment = obj;
   }

   /**
    * Kind 0 gives screen content, 1 toolbar content, and any other value the dialog, each
    * receiving the fragment.
    */
   public final Object invoke(Object composer, Object changed) {
      InvoiceSettingFragment obj = this.fragment;
      UiComposer uiComposer = (UiComposer) composer;
      // Unboxing the second argument throws if it is null or not an Integer, and the first must be
      // a UiComposer.
      int intValue = (Integer) changed;
      switch (this.kind) {
         case 0:
            return InvoiceSettingFragment.screenContent(obj, uiComposer, intValue);
         case 1:
            return InvoiceSettingFragment.toolbarContent(obj, uiComposer, intValue);
         default:
            return InvoiceSettingFragment.dialogContent(obj, uiComposer, intValue);
      }
   }
}
