package unnamed;

/**
 * Injector of BottomSheetViewSharedInvoice: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewSharedInvoice casts its component to it before injecting.
 */
public interface ViewSharedInvoiceComponent {
}
