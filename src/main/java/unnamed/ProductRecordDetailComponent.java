package unnamed;

/**
 * Injector of BottomSheetViewProductRecordDetail: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetViewProductRecordDetail casts its component to it before injecting.
 */
public interface ProductRecordDetailComponent {
}
