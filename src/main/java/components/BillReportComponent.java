package components;

/**
 * Injector of BillReportFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BillReportFragment casts its component to it before injecting.
 */
public interface BillReportComponent {
}
