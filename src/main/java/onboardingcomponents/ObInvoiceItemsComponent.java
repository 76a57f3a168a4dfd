package onboardingcomponents;

/**
 * Injector of ObInvoiceItemsFragment: the fragment component (CompositeHandler) implements it, and
 * Hilt_ObInvoiceItemsFragment casts its component to it before injecting.
 */
public interface ObInvoiceItemsComponent {
}
