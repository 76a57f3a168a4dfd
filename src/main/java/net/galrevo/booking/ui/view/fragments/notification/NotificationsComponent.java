package net.galrevo.booking.ui.view.fragments.notification;

/**
 * Injector of NotificationsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_NotificationsFragment casts its component to it before injecting.
 */
public interface NotificationsComponent {
}
