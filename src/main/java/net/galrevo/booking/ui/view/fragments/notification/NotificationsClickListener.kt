package net.galrevo.booking.ui.view.fragments.notification

import net.galrevo.booking.ui.adapter.NotifClickListener

/**
 * NotifAdapter's listener on the notifications screen: the adapter navigates from, and shows the
 * reminder sheet on, this fragment.
 */
class NotificationsClickListener(val fragment: NotificationsFragment) : NotifClickListener
