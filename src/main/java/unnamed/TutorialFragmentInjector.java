package unnamed;

/**
 * Injector of TutorialFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_TutorialFragment casts its component to it before injecting.
 */
public interface TutorialFragmentInjector {
}
