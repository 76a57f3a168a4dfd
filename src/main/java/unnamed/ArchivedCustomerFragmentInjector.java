package unnamed;

/**
 * Injector of ArchivedCustomerFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ArchivedCustomerFragment casts its component to it before injecting.
 */
public interface ArchivedCustomerFragmentInjector {
}
