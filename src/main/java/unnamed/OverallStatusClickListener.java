/*
 * Forwards a click to one of four handlers of OverallStatusCustomView: display status, all, today
 * or this month. Each handler receives the stored view and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.v4components.OverallStatusCustomView;

public final class OverallStatusClickListener implements View.OnClickListener {

   public final OverallStatusCustomView v4components;

   public OverallStatusClickListener(OverallStatusCustomView statusView, int kind) {
      this.kind = kind;
      v4components = statusView;
   }

   public final void onClick(View view) {

      switch (kind) {

         case 0 : {
            OverallStatusCustomView.onDisplayStatusClicked(v4components,view);
            break ;
         }
         case 1 : {
            OverallStatusCustomView.onAllClicked(v4components, view);
            break ;
         }
         case 2 : {
            OverallStatusCustomView.onTodayClicked(v4components, view);
            break ;
         }
         default: {
            OverallStatusCustomView.onThisMonthClicked(v4components, view);
         }
      }

   }

   /**
    * Kind 0 opens display status, 1 selects all and 2 selects today. Any other value, such as 3,
    * goes to this month.
    */
   public final int kind;
}
