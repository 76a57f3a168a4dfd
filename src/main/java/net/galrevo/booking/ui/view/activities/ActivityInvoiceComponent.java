package net.galrevo.booking.ui.view.activities;

/**
 * Injector of ActivityInvoice: the activity component (ViewModelClassRegistry) implements it, and
 * Hilt_ActivityInvoice casts its component to it before injecting.
 */
public interface ActivityInvoiceComponent {
}
