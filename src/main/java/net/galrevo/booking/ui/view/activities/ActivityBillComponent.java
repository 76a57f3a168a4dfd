package net.galrevo.booking.ui.view.activities;

/**
 * Injector of ActivityBill: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ActivityBill casts its component to it before injecting.
 */
public interface ActivityBillComponent {
}
