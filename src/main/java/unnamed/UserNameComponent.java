package unnamed;

/**
 * Injector of BottomSheetUserName: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetUserName casts its component to it before injecting.
 */
public interface UserNameComponent {
}
