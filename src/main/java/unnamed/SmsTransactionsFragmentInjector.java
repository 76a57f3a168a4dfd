package unnamed;

/**
 * Injector of SmsTransactionsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_SmsTransactionsFragment casts its component to it before injecting.
 */
public interface SmsTransactionsFragmentInjector {
}
