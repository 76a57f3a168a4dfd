package unnamed;

/**
 * Injector of BottomSheetAskArchiveBook: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetAskArchiveBook casts its component to it before injecting.
 */
public interface BookComponent {
}
