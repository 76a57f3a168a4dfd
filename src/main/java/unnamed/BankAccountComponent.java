package unnamed;

/**
 * Injector of BottomSheetAskArchiveBankAccount: the fragment component (CompositeHandler) implements it, and
 * Hilt_BottomSheetAskArchiveBankAccount casts its component to it before injecting.
 */
public interface BankAccountComponent {
}
