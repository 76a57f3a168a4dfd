package unnamed;

/**
 * Injector of FragmentSubscription: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentSubscription casts its component to it before injecting.
 */
public interface FragmentSubscription_GeneratedInjector {
}
