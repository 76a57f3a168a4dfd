package unnamed;

/**
 * Injector of BottomSheetViewInvoice: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewInvoice casts its component to it before injecting.
 */
public interface ViewInvoiceComponent {
}
