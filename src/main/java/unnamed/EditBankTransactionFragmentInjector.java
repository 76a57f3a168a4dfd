package unnamed;

/**
 * Injector of EditBankTransactionFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_EditBankTransactionFragment casts its component to it before injecting.
 */
public interface EditBankTransactionFragmentInjector {
}
