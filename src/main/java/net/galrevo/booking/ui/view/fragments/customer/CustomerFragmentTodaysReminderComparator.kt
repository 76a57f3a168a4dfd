/*
 * Orders today's reminders by ascending dueAt; ties compare as 0, so a stable sort keeps them in
 * place.
 */
package net.galrevo.booking.ui.view.fragments.customer

import net.galrevo.booking.entities.ReminderItem

class CustomerFragmentTodaysReminderComparator : Comparator<ReminderItem> {
    override fun compare(o: ReminderItem, o1: ReminderItem): Int {
        return compareValues(o.dueAt, o1.dueAt)
    }
}
