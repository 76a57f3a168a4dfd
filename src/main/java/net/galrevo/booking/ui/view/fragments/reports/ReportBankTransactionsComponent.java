package net.galrevo.booking.ui.view.fragments.reports;

/**
 * Injector of ReportBankTransactionsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ReportBankTransactionsFragment casts its component to it before injecting.
 */
public interface ReportBankTransactionsComponent {
}
