package unnamed;

/**
 * Injector of ChequeListFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ChequeListFragment casts its component to it before injecting.
 */
public interface ChequeListFragmentInjector {
}
