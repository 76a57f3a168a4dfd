package net.galrevo.booking.ui.view.fragments.subscription;

/**
 * Injector of FragmentSubscriptionPurchase: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentSubscriptionPurchase casts its component to it before injecting.
 */
public interface FragmentSubscriptionPurchaseInjector {
}
