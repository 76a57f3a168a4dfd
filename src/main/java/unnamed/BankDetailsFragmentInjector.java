package unnamed;

/**
 * Injector of BankDetailsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BankDetailsFragment casts its component to it before injecting.
 */
public interface BankDetailsFragmentInjector {
}
