/*
 * Click handler with two behaviours fixed by the constructor. Kind 1 starts the stored Intent from
 * the context and ignores a missing target activity. Kind 0 reports a click to the host's
 * callback, dismisses the host and clears its callback and pending content.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
   public final Context context;
   public final int kind;
   public final Object target;

   public ClickActionListener(ViewHost widget, Activity context) {
      this.kind = 0;
      this.target = widget;
      this.context = context;
   }
   /**
    * Here target holds the Intent that onClick starts.
    */
   public ClickActionListener(Context context, Intent intent) {
      this.kind = 1;
      this.context = context;
      this.target = intent;
   }

   @Override
   public void onClick(View it) {
      switch (this.kind) {
         default: {
            try {
               this.context.startActivity((Intent)this.target);
            } catch (ActivityNotFoundException e) {
               // No activity handles the intent; the click is ignored.
            }
            return;
         }
         case 0: {
            ViewHost host = (ViewHost) this.target;
            ClickCallback clickCallback = host.clickCallback;
            if (clickCallback != null) {
               ((DefaultClickCallback) clickCallback).onAction(ClickAction.CLICK);
            }
            // Dismissal follows the callback report; clearing the callback afterwards means a
            // repeated click finds no callback to notify.
            host.dismiss((Activity) this.context);
            host.clickCallback = null;
            host.pendingContent = null;
            return;
         }
      }
   }
}
