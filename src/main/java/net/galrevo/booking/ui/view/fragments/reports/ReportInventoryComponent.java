package net.galrevo.booking.ui.view.fragments.reports;

/**
 * Injector of ReportInventoryFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReportInventoryFragment casts its component to it before injecting.
 */
public interface ReportInventoryComponent {
}
