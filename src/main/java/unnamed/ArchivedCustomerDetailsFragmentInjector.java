package unnamed;

/**
 * Injector of ArchivedCustomerDetailsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ArchivedCustomerDetailsFragment casts its component to it before injecting.
 */
public interface ArchivedCustomerDetailsFragmentInjector {
}
