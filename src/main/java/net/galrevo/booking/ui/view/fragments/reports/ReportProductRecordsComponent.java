package net.galrevo.booking.ui.view.fragments.reports;

/**
 * Injector of ReportProductRecordsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReportProductRecordsFragment casts its component to it before injecting.
 */
public interface ReportProductRecordsComponent {
}
