package unnamed;

/**
 * Injector of CustomerFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_CustomerFragment casts its component to it before injecting.
 */
public interface CustomerFragmentInjector {
}
