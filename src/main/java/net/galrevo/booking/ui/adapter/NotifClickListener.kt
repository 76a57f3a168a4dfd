package net.galrevo.booking.ui.adapter

/**
 * The listener NotifAdapter hands its row taps to; the adapter takes it as a
 * NotificationsClickListener and acts on its fragment.
 */
interface NotifClickListener
