package net.galrevo.booking.ui.view.fragments.reports;

/**
 * Injector of ReportBillsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReportBillsFragment casts its component to it before injecting.
 */
public interface ReportBillsComponent {
}
