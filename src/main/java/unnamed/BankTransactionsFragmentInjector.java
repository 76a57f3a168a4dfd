package unnamed;

/**
 * Injector of BankTransactionsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_BankTransactionsFragment casts its component to it before injecting.
 */
public interface BankTransactionsFragmentInjector {
}
