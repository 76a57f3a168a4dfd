package net.galrevo.booking.ui.view.fragments.reports;

/**
 * Injector of ReportPartnersFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReportPartnersFragment casts its component to it before injecting.
 */
public interface ReportPartnersComponent {
}
