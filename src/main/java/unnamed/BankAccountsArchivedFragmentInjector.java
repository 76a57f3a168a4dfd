package unnamed;

/**
 * Injector of BankAccountsArchivedFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BankAccountsArchivedFragment casts its component to it before injecting.
 */
public interface BankAccountsArchivedFragmentInjector {
}
