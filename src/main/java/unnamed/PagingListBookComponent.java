package unnamed;

/**
 * Injector of BottomSheetPagingListBook: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetPagingListBook casts its component to it before injecting.
 */
public interface PagingListBookComponent {
}
