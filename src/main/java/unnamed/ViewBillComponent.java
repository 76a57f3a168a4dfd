package unnamed;

/**
 * Injector of BottomSheetViewBill: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewBill casts its component to it before injecting.
 */
public interface ViewBillComponent {
}
