/*
 * Callbacks for actions on a reminder item. Removal is a suspending call that takes a Continuation
 * and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import net.galrevo.booking.entities.ReminderItem;

public interface ItemActions {
   void onEdit(ReminderItem item);

   Object onRemove(ReminderItem item, Continuation continuation);

   void onNavigateToList(ReminderItem item);

   void onNavigateToPage(ReminderItem item);

   void onMakeCall(ReminderItem item);

   void onSendSMS(ReminderItem item);
}
