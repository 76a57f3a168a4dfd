package net.galrevo.booking.ui.view.fragments.notification

import net.galrevo.booking.ui.adapter.NotifClickListener

/**
 * NotifAdapter's listener on the notifications screen: the adapter navigates from, and shows the
 * reminder sheet on, this fragment. Written from the adapter's calls.
 */
class NotificationsClickListener(val fragment: NotificationsFragment) : NotifClickListener
