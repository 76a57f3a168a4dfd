package unnamed;

/**
 * Injector of BottomSheetViewTransaction: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewTransaction casts its component to it before injecting.
 */
public interface ViewTransactionComponent {
}
