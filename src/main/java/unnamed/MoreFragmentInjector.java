package unnamed;

/**
 * Injector of MoreFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_MoreFragment casts its component to it before injecting.
 */
public interface MoreFragmentInjector {
}
