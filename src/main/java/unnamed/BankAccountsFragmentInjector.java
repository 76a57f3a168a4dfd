package unnamed;

/**
 * Injector of BankAccountsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BankAccountsFragment casts its component to it before injecting.
 */
public interface BankAccountsFragmentInjector {
}
