package unnamed;

/**
 * Injector of BaseFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BaseFragment casts its component to it before injecting.
 */
public interface BaseFragment_GeneratedInjector {
}
