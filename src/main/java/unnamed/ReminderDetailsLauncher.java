/*
 * Opens a reminder's details bottom sheet over an activity: it finds the activity's navigation
 * controller, prepares slide animations, fills the sheet builder with the reminder, partner name
 * and list-navigation flag, and gives all of these plus the click callback to a
 * ReminderDetailsActions listener before showing the sheet.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.R;
import net.galrevo.booking.entities.ReminderDetailsActions;
import net.galrevo.booking.entities.ReminderItem;
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder;

public abstract class ReminderDetailsLauncher {
   public static final void showDetailsView(ReminderItem reminder, FragmentActivity activity, SortablePartner partnerItem, boolean checkReminderList, Function2 onReminderClicked) {
      // The getClass calls reject a null reminder or partner with NullPointerException before any
      // UI work.
      reminder.getClass();
      partnerItem.getClass();
      NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
      NavOptions.Builder options = (new NavOptions.Builder()).setEnterAnim(android.R.anim.slide_in_left).setExitAnim(android.R.anim.slide_out_right).setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_left);
      BottomSheetViewReminder.Builder builder = (new BottomSheetViewReminder.Builder()).setReminder(reminder);
      String partnerName = partnerItem.getName();
      // A partner without a name is shown as a dash.
      if (partnerName == null) {
         partnerName = "-";
      }

      // The sheet is shown through the activity's fragment manager with a null tag.
      builder.setPartner(partnerName).setNavigationToList(checkReminderList).setListener(new ReminderDetailsActions(onReminderClicked, controller, options, partnerItem, activity)).build().show(activity.getSupportFragmentManager(), null);
   }
}
