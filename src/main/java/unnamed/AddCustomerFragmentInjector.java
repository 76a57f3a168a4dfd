package unnamed;

/**
 * Injector of AddCustomerFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_AddCustomerFragment casts its component to it before injecting.
 */
public interface AddCustomerFragmentInjector {
}
