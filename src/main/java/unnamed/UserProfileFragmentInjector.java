package unnamed;

/**
 * Injector of UserProfileFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_UserProfileFragment casts its component to it before injecting.
 */
public interface UserProfileFragmentInjector {
}
