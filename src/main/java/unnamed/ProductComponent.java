package unnamed;

/**
 * Injector of BottomSheetAskArchiveProduct: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetAskArchiveProduct casts its component to it before injecting.
 */
public interface ProductComponent {
}
