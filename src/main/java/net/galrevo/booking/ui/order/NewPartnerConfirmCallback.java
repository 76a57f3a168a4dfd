package net.galrevo.booking.ui.order;

/**
 * Injector of FragmentOrderAction: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentOrderAction casts its component to it before injecting.
 */
public interface NewPartnerConfirmCallback {
}
