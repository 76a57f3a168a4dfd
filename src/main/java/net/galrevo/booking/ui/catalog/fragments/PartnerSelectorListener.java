package net.galrevo.booking.ui.catalog.fragments;

/**
 * Injector of FragmentCompleteOrder: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentCompleteOrder casts its component to it before injecting.
 */
public interface PartnerSelectorListener {
}
