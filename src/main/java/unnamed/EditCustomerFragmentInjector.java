package unnamed;

/**
 * Injector of EditCustomerFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_EditCustomerFragment casts its component to it before injecting.
 */
public interface EditCustomerFragmentInjector {
}
