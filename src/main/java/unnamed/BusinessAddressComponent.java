package unnamed;

/**
 * Injector of BottomSheetBusinessAddress: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetBusinessAddress casts its component to it before injecting.
 */
public interface BusinessAddressComponent {
}
