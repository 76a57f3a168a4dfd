package unnamed;

/**
 * Injector of AddBankTransactionFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_AddBankTransactionFragment casts its component to it before injecting.
 */
public interface AddBankTransactionFragmentInjector {
}
