package net.galrevo.booking.ui.order;

/**
 * Injector of FragmentOrdersList: the fragment component (CompositeHandler) implements it, and
 * Hilt_FragmentOrdersList casts its component to it before injecting.
 */
public interface FragmentOrdersListComponent {
}
