package unnamed;

/**
 * Injector of BottomSheetBusinessName: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetBusinessName casts its component to it before injecting.
 */
public interface BusinessNameComponent {
}
