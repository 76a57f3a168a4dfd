package unnamed;

/**
 * Injector of BottomSheetSupport: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetSupport casts its component to it before injecting.
 */
public interface SupportComponent {
}
